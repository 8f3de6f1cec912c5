package crocodile8008.tankstory2;

import android.app.Application;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.utils.DensityHelper;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Static flags are reset on each process start: not debug, not running, no profiling. Helpers
		// are initialised before any activity exists.
		GameUtils.isDebugMode = false;
		GameUtils.isRunning = false;
		GameUtils.isProfilingDisabled = true;

		DensityHelper.INSTANCE.init(this);
		PrefsHolder.INSTANCE.init(this);
	}
}
