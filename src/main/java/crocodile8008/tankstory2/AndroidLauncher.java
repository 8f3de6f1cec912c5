/*
 * Android activity that hosts the game. onCreate fills the shared GameContext holders with
 * Android-backed dialogs, storages, settings and sound, and reads the control scale and minimum
 * zoom from resources. It then builds MainGdxGame through initializeForView and puts its view into
 * the layout. onDestroy disposes the game and clears its textures.
 */
package crocodile8008.tankstory2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;

import crocodile8008.tankstory2.settings.CameraZoom;
import crocodile8008.tankstory2.settings.SettingsStore;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.dialog.TipsDialogs;
import crocodile8008.tankstory2.dialog.config.WeaponConfigDialogFactory;
import crocodile8008.tankstory2.dialog.begin.BeginDialog;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.storage.PlayerSavesStorage;
import crocodile8008.tankstory2.sounds.SoundFacadeImpl;
import crocodile8008.tankstory2.utils.ErrorLogger;
import crocodile8008.tankstory2.utils.log.Log2;
import crocodile8008.tankstory2.utils.RunnableSlot;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.ManagedActivity;

public class AndroidLauncher extends ManagedActivity {

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Asks RunnableSlot to run its stored work after each configuration change, once the
		// superclass has handled the change.
		RunnableSlot.INSTANCE.runStored();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// The sink is installed first, so every later step here and the game itself log through
		// ErrorLogger.
		Log2.setSink(new ErrorLogger(getApplicationContext()));
		(new GameUtils(getApplicationContext().getResources())).loadStrings();

		// These must be set before initializeForView. MainGdxGame reads GameContext in its field
		// initializers, and create() reads the SettingsStore in settingsStoreHolder.
		GameContext.getInstance().dialogFactoryHolder.setValue(new WeaponConfigDialogFactory(this));
		GameContext.getInstance().dialogViewHolder.setValue(new BeginDialog(this));
		GameContext.getInstance().dialogListenerHolder.setValue(new TipsDialogs(this));
		GameContext.getInstance().playerSavesHolder.setValue(new PlayerSavesStorage(getApplicationContext()));
		GameContext.getInstance().mapSavesHolder.setValue(new MapSavesFileStorage(getApplicationContext()));
		GameContext.getInstance().settingsStoreHolder.setValue(new SettingsStore(getApplicationContext()));
		GameContext.getInstance().soundBox.setValue(new SoundFacadeImpl());

		TypedValue typedValue = new TypedValue();
		// Reads a float dimension resource with reference resolving on; the raw float, not a pixel
		// size, becomes the control scale.
		getResources().getValue(R.dimen.control_circle_view_size_mult, typedValue, true);
		GameContext.getInstance().scaleConfig.scale = typedValue.getFloat();

		boolean isLarge = getApplicationContext().getResources().getBoolean(R.bool.is_large);
		// Screens flagged large may zoom out to 0.7; all others only to 0.8.
		CameraZoom.minZoom = isLarge ? 0.7F : 0.8F;

		new ProjectileFactory(getApplicationContext()).checkMapChanges();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useGyroscope = false;
		// MainGdxGame is constructed here, after the holders above are filled, with accelerometer,
		// compass and gyroscope turned off.
		View gameView = initializeForView(new MainGdxGame(), config);

		ViewGroup root = (ViewGroup) findViewById(R.id.activity_root_view);
		// Index 0 places the game view behind every other child of the root layout, so views from
		// the XML draw over it.
		root.addView(gameView, 0);

		// The helper is not kept; its constructor registers the mode listener with the
		// SceneController.
		new StartupHelper();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log2.debug("onDestroy");
		// Disposes the game listener directly; MainGdxGame guards dispose with a flag, so any
		// later call only logs.
		getApplicationListener().dispose();
		Texture.clearAllTextures(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes BACK, so the activity's default back handling does not run;
			// other keys get the normal handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
