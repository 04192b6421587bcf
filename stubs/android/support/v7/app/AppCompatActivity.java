// Stand-in for appcompat-v7, which is served only as AARs that Maven can't use.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity
{
}
