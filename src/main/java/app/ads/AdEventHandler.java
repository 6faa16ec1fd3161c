/*
 * One-argument callback whose kind selects its action. Kind 0 takes a CopyOnWriteArrayList and,
 * the first time a non-empty list arrives while AdManager.testMode is false, posts StartupThunk(4)
 * on the shared EventBus, sets that flag and stores "download_start_key" as true in CommonPrefs.
 * Every other kind takes a MotionEvent and returns TRUE.
 */
package app.ads;

import kotlin.Unit;

import app.advert.AdManager;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.MotionEvent;

import com.synerix.android.appcontext.AppContextHolder;

import app.util.CommonPrefs;

import java.text.SimpleDateFormat;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import events.EventBus;

import app.parse.StartupThunk;

public final class AdEventHandler implements Function1 {
    public final int kind;

    public AdEventHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) obj;
                Intrinsics.checkNotNull(copyOnWriteArrayList);
                // testMode acts as a once-only latch: it is set before the preference write, so
                // later non-empty lists do nothing even if the context check below throws.
                if (!copyOnWriteArrayList.isEmpty() && !AdManager.testMode) {
                    EventBus.instance.post(new StartupThunk(4));
                    AdManager.testMode = true;
                    SimpleDateFormat simpleDateFormat = CommonPrefs.DATE_FORMAT;
                    Context context = AppContextHolder.applicationContext;
                    if (context == null) {
                        // A missing application context throws before the preference is stored;
                        // throw null only marks the branch as not returning.
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    CommonPrefs.putBoolean2(context, "download_start_key", true, false);
                }
                return Unit.INSTANCE;
            default:
                MotionEvent motionEvent = (MotionEvent) obj;
                Intrinsics.checkNotNullParameter(motionEvent, "it");
                // Returns TRUE for every non-null event; null throws from the parameter check.
                return Boolean.TRUE;
        }
    }
}
