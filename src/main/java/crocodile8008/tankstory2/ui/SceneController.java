package crocodile8008.tankstory2.ui;

import crocodile8008.tankstory2.game.ZoomController;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.hud2.DefaultLayouts;
import crocodile8008.tankstory2.hud2.CenteredSprite;
import crocodile8008.tankstory2.hud2.PointerSprite;
import crocodile8008.tankstory2.hud2.SideSprite;
import crocodile8008.tankstory2.hud2.SizedSprite;
import crocodile8008.tankstory2.hud2.SplitSprite;
import crocodile8008.tankstory2.hud2.SpriteGroup;
import crocodile8008.tankstory2.hud2.TextLabel;
import crocodile8008.tankstory2.hud2.ToggleSprite;
import crocodile8008.tankstory2.hud2.Widget;
import crocodile8008.tankstory2.hud.TankHudUpdater;
import crocodile8008.tankstory2.hud.TurretHudUpdater;
import crocodile8008.tankstory2.hud.AimHudUpdater;
import crocodile8008.tankstory2.hud.HudUpdateList;
import crocodile8008.tankstory2.hud.ScoreTextUpdater;
import crocodile8008.tankstory2.hud.MapHudUpdater;
import crocodile8008.tankstory2.hud.ShellCountUpdater;
import crocodile8008.tankstory2.hud.SoundToggleUpdater;
import crocodile8008.tankstory2.hud.MessageFader;
import crocodile8008.tankstory2.hud.ReloadHudUpdater;
import crocodile8008.tankstory2.hud.HudTickUpdater;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the HUD widgets, sorts them into two mode lists and turns one list on at a time.
 */
public final class SceneController {
    private final List sceneA = new ArrayList();
    private final List sceneB = new ArrayList();
    /**
     * Listeners are notified in HashSet order, which is unspecified.
     */
    private final Set listeners = new HashSet();
    private final GameData saveData;
    private final ZoomController modeController;
    private final HudUpdateList objectFactory;
    private final SpriteGroup cameraView;
    private int mode = 0;


    public SceneController(GameData saves, ZoomController modeController,
                           HudUpdateList objectFactory, SpriteGroup cameraView) {
        this.saveData = saves;
        this.modeController = modeController;
        this.objectFactory = objectFactory;
        this.cameraView = cameraView;
    }



    private static void setItemsActive(List<Widget> lst, boolean b) {
        for(Widget w: lst) {
            w.setEnabled(b);
        }
    }

    /**
     * Holds this object's lock while the listeners run.
     */
    private synchronized void notifyListeners() {
        for(ModeListener l: (Set<ModeListener>) listeners) {
            l.onModeChanged(mode);
        }
    }

    public final synchronized void addListener(ModeListener listener) {
        listeners.add(listener);
    }


    /**
     * Disabling B before enabling A leaves widgets that are in both lists, such as the shells
     * label, enabled.
     */
    public final void activateModeA() {
        setItemsActive(sceneB, false);
        setItemsActive(sceneA, true);

        // Mode A reloads the save data, while mode B spawns the player instead.
        saveData.reload();

        modeController.setState(0);
        // mode is set only after the state change, so listeners get the new value.
        mode = 0;
        notifyListeners();
    }

    public final void activateModeB() {
        setItemsActive(sceneA, false);
        setItemsActive(sceneB, true);

        saveData.spawnPlayer();

        modeController.setState(1);
        mode = 1;
        notifyListeners();
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Clearing everything first means repeated calls do not duplicate widgets or updaters; new
     * widgets keep their initial enabled state until a mode is activated.
     */
    public final void buildScene() {
        {
            cameraView.clear();
            objectFactory.clear();
        }
        {
            sceneA.clear();
            sceneB.clear();
        }

        {
            // Aim
            final PointerSprite w = new PointerSprite();
            // Each widget goes into cameraView and usually one mode list, and its updater goes
            // into objectFactory.
            cameraView.add(w);
            sceneB.add(w);
            final AimHudUpdater b = new AimHudUpdater(w);
            objectFactory.add(b);
        }

        {
            // Menu
            final Widget w = DefaultLayouts.createMenu();
            cameraView.add(w);
            sceneA.add(w);
            final HudTickUpdater b = new HudTickUpdater(w);
            objectFactory.add(b);
        }

        {
            // Health display
            final TextLabel lbl = DefaultLayouts.createHealthLabel();
            cameraView.add(lbl);
            sceneB.add(lbl);
            final ScoreTextUpdater updater = new ScoreTextUpdater(lbl);
            objectFactory.add(updater);
        }

        {
            // Shells display, shown in both modes
            final TextLabel lbl = DefaultLayouts.createTitleLabel();
            cameraView.add(lbl);
            sceneB.add(lbl);
            // Being in both lists relies on the disable-then-enable order of the activate methods.
            sceneA.add(lbl);
            final ShellCountUpdater updater = new ShellCountUpdater(lbl);
            objectFactory.add(updater);
        }

        {
            // Hint and message display
            final TextLabel subtitle = DefaultLayouts.createSubtitleLabel();
            final TextLabel hintLabel = DefaultLayouts.createHintLabel();
            cameraView.add(subtitle);
            cameraView.add(hintLabel);
            sceneB.add(subtitle);
            sceneB.add(hintLabel);
            final MessageFader updater = new MessageFader(subtitle, hintLabel);
            objectFactory.add(updater);
        }

        {
            // Close / map toggler
            final SideSprite s = new SideSprite();
            // This sprite has no updater.
            cameraView.add(s);
            sceneB.add(s);
        }

        {
            // Turret hud
            final SplitSprite w = new SplitSprite();
            cameraView.add(w);
            sceneA.add(w);
            final TurretHudUpdater b = new TurretHudUpdater(w);
            objectFactory.add(b);
        }

        {
            // Tank hud
            final SizedSprite w = new SizedSprite();
            cameraView.add(w);
            sceneA.add(w);
            final TankHudUpdater b = new TankHudUpdater(w);
            objectFactory.add(b);
        }

        {
            // Map
            final ToggleSprite w = new ToggleSprite();
            cameraView.add(w);
            sceneA.add(w);
            final MapHudUpdater b = new MapHudUpdater(w);
            objectFactory.add(b);
        }

        {
            // Reload, belongs to neither mode list
            final CenteredSprite w = new CenteredSprite();
            cameraView.add(w);
            // Mode switches never toggle this sprite, since it is in neither list; its updater
            // gets this controller.
            final ReloadHudUpdater b = new ReloadHudUpdater(w, this);
            objectFactory.add(b);
        }

        {
            // Sound toggle
            final TextLabel w = DefaultLayouts.createScoreLabel();
            cameraView.add(w);
            sceneA.add(w);
            final SoundToggleUpdater b = new SoundToggleUpdater(w);
            objectFactory.add(b);
        }
    }
}
