package com.mivano.p7i.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mivano.p7i.R;
import com.mivano.p7i.mvp.ui.view.bottombar.BottomFragment;

/**
 * The main screen: hosts the bottom bar with its tabs, and hands the results of the screens
 * started through it (ARouter delivers them to the activity) on to the bar.
 */
public class MainActivity extends AppCompatActivity {

    private static final String BOTTOM_TAG = "bottom";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new BottomFragment(), BOTTOM_TAG)
                    .commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment bottom = getSupportFragmentManager().findFragmentByTag(BOTTOM_TAG);
        if (bottom != null) {
            bottom.onActivityResult(requestCode, resultCode, data);
        }
    }
}
