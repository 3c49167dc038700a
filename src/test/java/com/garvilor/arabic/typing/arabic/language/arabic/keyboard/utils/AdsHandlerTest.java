package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private Function0<Unit> record(String event) {
        return () -> {
            events.add(event);
            return Unit.INSTANCE;
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyOrStopIdLoadsNothingAndShowMovesOnAtOnce() {
        AdsHandler.loadInterstialPreLoad(activity, "", record("loaded"));
        AdsHandler.loadInterstialPreLoad(activity, "stop", record("loaded"));
        idle();
        assertEquals(List.of(), events);

        AdsHandler.showPreLoadInter(activity, record("done"));
        assertEquals(List.of("done"), events);
    }

    @Test
    public void keptInterstitialIsShownOnceAndOnDoneWaitsForItsDismissal() {
        AdsHandler.loadInterstialPreLoad(activity, "unit", record("loaded"));
        idle();
        assertEquals(List.of("loaded"), events);

        AdsHandler.showPreLoadInter(activity, record("done"));
        assertEquals(List.of("loaded"), events);
        idle();
        assertEquals(List.of("loaded", "done"), events);

        // The ad was used up: the next show has none and moves on at once.
        AdsHandler.showPreLoadInter(activity, record("done again"));
        assertEquals(List.of("loaded", "done", "done again"), events);
    }

    @Test
    public void rewardIsEarnedBeforeTheAdIsDismissed() {
        AdsHandler.OnReward onReward = new AdsHandler.OnReward() {
            @Override
            public void onSuccess() {
                events.add("reward");
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        };
        AdsHandler.loadRewardAdShow(activity, activity, "", onReward);
        idle();
        assertEquals(List.of(), events);

        AdsHandler.loadRewardAdShow(activity, activity, "unit", onReward);
        idle();
        assertEquals(List.of("reward", "dismiss"), events);
    }
}
