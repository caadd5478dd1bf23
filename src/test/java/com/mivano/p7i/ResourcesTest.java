/*
 * Inflates the splash layout under AppTheme and checks that its svg_view (an id from the
 * databinding module) is an AnimatedSvgView and that splash_glyphs holds exactly one entry.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.jaredrummler.android.widget.AnimatedSvgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void splashLayoutInflatesWithTheAppTheme() {
        Context app = RuntimeEnvironment.getApplication();
        // The theme wrapper lets theme attributes that the layout refers to resolve during
        // inflation, as they do inside the app.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        View root = LayoutInflater.from(themed).inflate(R.layout.activity_splash, null);
        View svg = root.findViewById(com.mivano.databinding.R.id.svg_view);
        assertTrue(svg instanceof AnimatedSvgView);
        assertEquals(1, themed.getResources().getStringArray(R.array.splash_glyphs).length);
    }
}
