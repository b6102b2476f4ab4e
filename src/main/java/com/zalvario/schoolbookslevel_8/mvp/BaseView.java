/*
 * Marker interface with no members that presenters accept as their view.
 */
package com.zalvario.schoolbookslevel_8.mvp;

public interface BaseView {
}
