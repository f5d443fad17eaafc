// Stand-in for the uni-app runtime's launcher activity; the real one loads the page runtime.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
