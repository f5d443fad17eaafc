// Stand-in for the uni-app runtime's Application (the host program is not part of this project).
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
