package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (appcompat-v7), which is served only as an
 * aar whose lifecycle dependencies are not served. It is a plain Activity and adds nothing.
 */
public class AppCompatActivity extends Activity {
}
