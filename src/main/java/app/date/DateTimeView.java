/*
 * Refresh header that changes its title text and arrow as the refresh state changes, and shows
 * when the last successful refresh happened. The update time is formatted with dateFormat and
 * written to dateView. Outside the layout editor it is also saved in prefs under prefKey as epoch
 * milliseconds. Changes to the accent color also tint the date text.
 */
package app.date;

import layout.RefreshLayout;

import header.DateTimeListener;
import header.DateTimeSource;

import app.ordering.HeaderStyleColor;
import app.refresh.header.RefreshHeaderBase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A refresh header that shows a state title and the time of the last update. */
public final class DateTimeView extends RefreshHeaderBase<DateTimeView> implements DateTimeListener {
  /**
   * Must be set before setDate is called; it is re-bound to a fresh default-zone calendar on every
   * call.
   */
  public SimpleDateFormat dateFormat;
  public TextView dateView;
  public SharedPreferences prefs;
  public String prefKey;
  public Date selectedDate;
  /**
   * Decides whether the date is hidden with GONE or, in the done state, with INVISIBLE.
   */
  public boolean isDateVisible;

  public String defaultLabel;
  public String noAdsLabel;
  public String checkedLabel;
  public String uncheckedLabel;
  public String expandLabel;
  public String collapsedLabel;
  public String doneLabel;
  public String hiddenLabel;

  public DateTimeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onInitialized(
      @NonNull RefreshLayout layout, @NonNull HeaderStyleColor oldStyle, @NonNull HeaderStyleColor newStyle) {
    View arrow = arrowView;
    View date = dateView;
    // States are matched by their position in the enum.
    switch (newStyle.ordinal()) {
      case 0:
        date.setVisibility(isDateVisible ? View.VISIBLE : View.GONE);
        // fall through
      case 1:
        titleView.setText(defaultLabel);
        arrow.setVisibility(View.VISIBLE);
        arrow.animate().rotation(0);
        break;
      case 5:
        titleView.setText(expandLabel);
        // The arrow turns to 180 degrees in this state and back to 0 in the collapsed one.
        arrow.animate().rotation(180);
        break;
      case 7:
        titleView.setText(collapsedLabel);
        arrow.animate().rotation(0);
        break;
      case 9:
      case 11:
        titleView.setText(noAdsLabel);
        arrow.setVisibility(View.GONE);
        break;
      case 12:
        arrow.setVisibility(View.GONE);
        // INVISIBLE keeps the date's space so the header does not shift while done is shown; a
        // header without a visible date collapses it instead.
        date.setVisibility(isDateVisible ? View.INVISIBLE : View.GONE);
        titleView.setText(doneLabel);
        break;
    }
  }

  @Override
  public int onFinish(@NonNull DateTimeSource source, boolean success) {
    if (success) {
      titleView.setText(checkedLabel);
      // The time is refreshed only if a date was set before, so a header that never called setDate
      // does not start showing one.
      if (selectedDate != null) setDate(new Date());
    } else {
      titleView.setText(uncheckedLabel);
    }
    return super.onFinish(source, success);
  }

  @Override
  public void setAccentColor(@ColorInt int color) {
    applyTextColor(color);
  }

  public final void applyTextColor(int color) {
    // Keeps the color's RGB and forces alpha to 0xCC: e.g. 0xFF336699 becomes 0xCC336699, a
    // slightly translucent date text.
    dateView.setTextColor(0x00ffffff & color | 0xcc000000);
    super.setAccentColor(color);
  }

  public final void setDate(Date date) {
    selectedDate = date;

    Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    SimpleDateFormat dateFormat = this.dateFormat;
    dateFormat.setCalendar(calendar);
    dateView.setText(dateFormat.format(date));

    SharedPreferences prefs = this.prefs;
    // Edit mode skips the write, so the layout preview does not touch stored preferences; apply
    // writes asynchronously.
    if (prefs != null && !isInEditMode()) {
      prefs.edit().putLong(this.prefKey, date.getTime()).apply();
    }
  }
}
