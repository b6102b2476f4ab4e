/*
 * Hosts the app's single screen: a toolbar, a navigation drawer listing subjects from Realm, and a
 * fragment container. The container starts on the splash fragment and switches to the book list
 * when a ShowMainFragmentEvent arrives on EventBus. Presenters post progress and error events,
 * which the activity's main-thread subscribers turn into a progress bar or an error dialog, but
 * only while the activity is registered between onStart and onStop. The drawer stays locked and
 * its toolbar buttons hidden while the splash is current. On each start it also checks storage
 * permissions and leads the user through a rationale, the request and the app settings.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.ads.Ads;
import com.zalvario.schoolbookslevel_8.api.model.SubjectModel;
import com.zalvario.schoolbookslevel_8.events.EventsFragments;
import com.zalvario.schoolbookslevel_8.events.EventsMessage;
import com.zalvario.schoolbookslevel_8.mvp.presenter.MainActivityPresenter;
import com.zalvario.schoolbookslevel_8.mvp.view.MainActivityView;
import com.zalvario.schoolbookslevel_8.ui.adapter.SubjectListAdapter;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogErrorHelper;
import com.zalvario.schoolbookslevel_8.ui.fragment.ListBooksFragment;
import com.zalvario.schoolbookslevel_8.ui.fragment.SplashFragment;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements MainActivityView {
    @BindView(R.id.tv_title_tool_bar)
    TextView tv_title_tool_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.rv_select_subjects)
    RecyclerView rv_select_subjects;
    @BindView(R.id.progress_bar)
    View progress_bar;
    @BindView(R.id.iv_saved_books)
    View iv_saved_books;

    /**
     * Holds what setFragment last showed; drawer clicks and the subject callback branch on its
     * type.
     */
    private Fragment currentFragment;
    private ListBooksFragment listBooksFragment;
    private SubjectListAdapter adapter;
    private SplashFragment splashFragment;
    /**
     * Reassigned on every setFragment call, and each transaction is committed once.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;
    private MainActivityPresenter presenter;
    /**
     * Opened in onCreate and closed in onDestroy; the subject lists given to the adapter are live
     * RealmResults tied to this instance.
     */
    private Realm realm;
    private String itemSect;
    protected DialogErrorHelper dialog;

    /**
     * Shared by the runtime permission request and the launch of the settings screen.
     */
    private final static int PERMISSION_REQUEST_CODE = 1232;
    /**
     * Both storage permissions are requested together, and checkPermissions passes only if every
     * one is granted.
     */
    String permissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Subscribes to the same URL-update topic as ReceiverFCM; the completion listener
        // subscribes again and logs, whatever the task's outcome.
        FirebaseMessaging.getInstance().subscribeToTopic(CONSTANTs.TOPIC_FCM_UPDATE_URL_API)
                .addOnCompleteListener(task -> {
                    FirebaseMessaging.getInstance().subscribeToTopic(CONSTANTs.TOPIC_FCM_UPDATE_URL_API);
                    Log.d("TAG_FCM_GCM", "TOPIC_FCM_UPDATE_URL_API");
                });

        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        // The Realm must be open before setUpRecyclerView queries it.
        realm = Realm.getDefaultInstance();
        presenter = new MainActivityPresenter(this);
        itemSect = getString(R.string.all_subjects);
        supportFragmentManager = getSupportFragmentManager();
        iv_back.setVisibility(View.GONE);
        iv_saved_books.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initDrawerLayout();
        // Both fragments are created once here and reused by setFragment and onShowMainFragment.
        initFragments();
        // The splash is not added to the back stack, and it locks the drawer until
        // ShowMainFragmentEvent arrives.
        setFragment(splashFragment, false);
        setUpRecyclerView();
        Ads.requestVideo(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The prompt can come back on every start until both storage permissions are granted.
        if (!checkPermissions()) {
            requestPermissionWithRationale();
        }
        // Paired with unregister in onStop, so registration stays balanced; events posted while
        // stopped do not reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is detached before the Realm closes, since its RealmResults become invalid
        // once that instance is closed.
        rv_select_subjects.setAdapter(null);
        realm.close();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_saved_books})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                openDrawerLayout();
                break;

            case R.id.iv_saved_books:
                Intent intent = new Intent(this, SaveBookActivity.class);
                // SINGLE_TOP reuses SaveBookActivity if it is already at the top of the task,
                // instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }


    /**
     * Queries the subjects again after the splash flow, so the drawer shows data written during
     * the download.
     */
    private void updateMenuFromDb() {
        RealmResults<SubjectModel> listSubjects = realm
                .where(SubjectModel.class)
                .sort("name", Sort.ASCENDING)
                .findAll();
        adapter.updateList(listSubjects);
    }

    private void setUpRecyclerView() {
        RealmResults<SubjectModel> listSubjects = realm
                .where(SubjectModel.class)
                .sort("name", Sort.ASCENDING)
                .findAll();

        // Subject taps act only once the book list is current; during the splash they are ignored.
        adapter = new SubjectListAdapter(listSubjects, (sectionId, itemName) -> {
            if (currentFragment instanceof ListBooksFragment) {
                ((ListBooksFragment) currentFragment).updateList(sectionId);
                closeDrawerLayout();
                tv_title_tool_bar.setText(itemName);
            }
        });

        rv_select_subjects.setLayoutManager(new LinearLayoutManager(this));
        rv_select_subjects.setAdapter(adapter);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so content
        // changes need no full relayout.
        rv_select_subjects.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv_select_subjects.addItemDecoration(dividerItemDecoration);
    }


    private void initDrawerLayout() {

        // The toggle ties the toolbar's navigation icon to the drawer, and syncState matches the
        // icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

    }


    private void initFragments() {

        splashFragment = new SplashFragment();
        listBooksFragment = new ListBooksFragment();
    }


    public void setFragment(Fragment fragment, boolean isAddToBackStack) {
        // currentFragment is set before locking or unlocking, so only the splash locks the drawer.
        currentFragment = fragment;
        if (currentFragment instanceof SplashFragment) {
            enabledSlidingMenu(false);
        } else {
            enabledSlidingMenu(true);
        }
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // The class name serves as both the fragment tag and the back-stack entry name.
        fragmentTransaction.replace(R.id.rl_container, currentFragment, currentFragment.getClass().getName());
        if (isAddToBackStack)
            fragmentTransaction.addToBackStack(currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // An open drawer consumes the first back press; otherwise the default handling runs,
        // whichever fragment is current.
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START);
        } else {
            if (currentFragment instanceof ListBooksFragment) {
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            progress_bar.setVisibility(View.VISIBLE);
        } else {
            progress_bar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_all_subject, R.id.sliding_menu_share, R.id.sliding_menu_lockout_layout})
    public void clicksViewMenu(View view) {

        switch (view.getId()) {
            case R.id.tv_all_subject:
                // The all-subjects entry retitles the toolbar and passes -1L to the book list; the
                // cast throws unless the book list is current.
                tv_title_tool_bar.setText(getString(R.string.app_name));
                ((ListBooksFragment) currentFragment).updateList(-1L);
                closeDrawerLayout();
                break;

            case R.id.sliding_menu_share:
                makeShare();
                break;

            case R.id.sliding_menu_lockout_layout:
                finish();
                break;
        }
        // Runs after every case; closeDrawerLayout checks the state first, so it has no effect
        // once the drawer is already closed.
        closeDrawerLayout();
    }


    public void enabledSlidingMenu(boolean enabled) {
        if (enabled) {
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            iv_back.setVisibility(View.VISIBLE);
            iv_saved_books.setVisibility(View.VISIBLE);
        } else {
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            iv_back.setVisibility(View.GONE);
            iv_saved_books.setVisibility(View.GONE);
        }
    }


    private void closeDrawerLayout() {
        if (isDrawerOpen()) {
            drawer_layout.closeDrawer(Gravity.START);
        }
    }

    private void openDrawerLayout() {
        if (!isDrawerOpen()) {
            drawer_layout.openDrawer(Gravity.START);
        }
    }

    private boolean isDrawerOpen() {
        return drawer_layout.isDrawerOpen(Gravity.START);
    }

    private void makeShare() {

        String app_name = getString(R.string.app_name);
        String like_app = getString(R.string.like_app_for_schools);
        String body = getString(R.string.app_name);
        String app_store = getString(R.string.app_store);
        String appPackageName = getPackageName();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");
        // The second setType replaces the first, so the intent goes out as text/plain.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, app_name + " " + like_app + "\b\n" + body
                + "\n" + app_store + "\n" + "https://play.google.com/store/apps/details?id="
                + appPackageName + "\n");
        // A chooser lets the user pick the sharing app each time.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.send_email_)));

    }


    public boolean checkPermissions() {
        // Below Android M permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (String permission : permissions) {
                // Returns false at the first permission that is not granted.
                if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    public void requestPermissionWithRationale() {

        final String message = getString(R.string.text_permissions);

        // The rationale snackbar appears only when both permissions call for a rationale;
        // otherwise the system prompt is shown directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            showSnack(message);
        } else {
            requestPerms();
        }
    }


    private void requestPerms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // allowed starts as the request-code match and is ANDed with each result, so [GRANTED,
        // DENIED] gives false; an empty result array with a matching code stays true.
        boolean allowed = requestCode == PERMISSION_REQUEST_CODE;

        for (int res : grantResults) {
            allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
        }

        if (!allowed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If either rationale flag is set, the user can still be asked, so a toast
                // explains why. With neither flag set after a denial the system will not prompt
                // again, so the snackbar points to app settings.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(MainActivity.this,
                            R.string.text_permissions, Toast.LENGTH_SHORT).show();

                } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(MainActivity.this,
                            R.string.text_permissions, Toast.LENGTH_SHORT).show();

                } else {
                    showNoStoragePermissionSnackbar();
                }
            }
        }
    }


    public void showSnack(String message) {

        // Anchored to the drawer layout; its GRANT action runs the system request again.
        Snackbar.make(drawer_layout, message, Snackbar.LENGTH_LONG)
                .setAction("GRANT", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPerms();
                    }
                }).show();
    }


    public void showNoStoragePermissionSnackbar() {

        Snackbar.make(drawer_layout, R.string.permissions_not_granted, Snackbar.LENGTH_LONG)
                .setAction("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openApplicationSettings();

                        Toast.makeText(App.getContext(),
                                R.string.open_permissions_grant, Toast.LENGTH_SHORT).show();

                    }
                })
                .show();
    }


    public void openApplicationSettings() {
        // The package URI opens this app's details page in system settings, where permissions can
        // be changed by hand.
        Intent appSettingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
    }

    /**
     * MAIN thread mode delivers these events on the UI thread, even when they are posted from a
     * background callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainFragment(EventsFragments.ShowMainFragmentEvent event) {
        Ads.showBanner(MainActivity.this);
        // Not added to the back stack, so back from the book list does not return to the splash.
        setFragment(listBooksFragment, false);
        // Refreshes the drawer now that the splash flow has finished with the data.
        updateMenuFromDb();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageThrowableErrorEvent(EventsMessage.MessageThrowableErrorEvent event) {
        parseThrowableError(event.getThrowable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageStringErrorEvent(EventsMessage.MessageStringErrorEvent event) {
        showDialogError(event.getError(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowProgressEvent(EventsMessage.MessageShowProgressEvent event) {
        showProgress(event.isShow());
    }


    protected void parseThrowableError(Throwable error) {
        // getMessage may be null; the throwable itself is passed along with it.
        showDialogError(error.getMessage(), error);

    }

    private void showDialogError(String message, Throwable e) {
        // Each error builds a new dialog and replaces the stored reference.
        dialog = new DialogErrorHelper(this, message, e);
        dialog.show();
    }


}
