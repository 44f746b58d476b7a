/*
 * Robolectric tests of the app's resources, sharing one Resources from the test application: the
 * launched player activity's title, window, meta-data, strings and theme; that each generated id
 * names its resource; and how LoadingImageView attributes parse.
 */
package com.ep.ballhelixjumping.ballgames.bouncingball;

import static org.junit.Assert.*;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void start() throws Exception {
        var activity = Robolectric.buildActivity(com.unity3d.player.UnityPlayerActivity.class).setup().get();
        assertEquals("Bouncing Ball", activity.getTitle());
        assertTrue(activity.getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));
        // Nonzero only when the fullscreen bit is set in the window flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(resources.getInteger(R.integer.google_play_services_version), activity.getPackageManager()
                .getApplicationInfo(activity.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version"));
        // Expects the title to be substituted first, followed by a space.
        assertTrue(activity.getString(R.string.common_google_play_services_unknown_issue, activity.getTitle()).startsWith("Bouncing Ball "));
        activity.setTheme(R.style.UnityThemeSelector_Translucent);
        // Index 0 is the one requested attribute; the false default makes an unset value fail.
        assertTrue(activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class})
            for (Class<?> type : r.getClasses())
                for (var field : type.getFields())
                    if (!type.getSimpleName().equals("styleable"))
                        assertEquals(type.getSimpleName() + "/" + field.getName(), resources.getResourceName(field.getInt(null)).split(":")[1].replace('.', '_'));
    }

    @Test
    public void loadingImageViewReadsSetAndAbsentAttributes() {
        var values = resources.obtainAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").build(), R.styleable.LoadingImageView);
        // The enum name adjust_height must resolve to 2.
        assertEquals(2, values.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertFalse(values.hasValue(R.styleable.LoadingImageView_circleCrop));
    }
}
