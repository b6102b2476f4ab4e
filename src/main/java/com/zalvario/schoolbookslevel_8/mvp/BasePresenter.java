/*
 * Base for presenters: keeps the view passed to the constructor and turns progress and error
 * reports into events on the default EventBus. MainActivity subscribes to all three event types on
 * the main thread, so they are shown only while that activity is registered.
 */
package com.zalvario.schoolbookslevel_8.mvp;

import com.zalvario.schoolbookslevel_8.api.ApiHelper;
import com.zalvario.schoolbookslevel_8.events.EventsMessage;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter {
    private BaseView view;

    public BasePresenter(BaseView view) {
        this.view = view;
    }

    public BaseView getView() {
        return view;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public ApiHelper getApiHelper() {
        return ApiHelper.getInstance();
    }

    public void showProgress(boolean show) {
        getEventBus().post(new EventsMessage.MessageShowProgressEvent(show));
    }

    public void showError(String error) {
        getEventBus().post(new EventsMessage.MessageStringErrorEvent(error));
    }

    public void showError(Throwable throwable) {
        getEventBus().post(new EventsMessage.MessageThrowableErrorEvent(throwable));
    }
}
