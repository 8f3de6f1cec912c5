/*
 * Builds the HUD and switches it between two modes, 0 and 1. buildScene refills the hudSprites and
 * hudUpdates containers handed to the constructor, plus two per-mode widget lists, pairing most
 * widgets with an updater. Each activate method disables the other mode's widgets, enables its
 * own, calls into GameData and ZoomController, records the mode and notifies listeners. Until
 * buildScene runs, both lists are empty and a mode switch toggles no widget.
 */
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

public final class SceneController {
    /**
     * Widgets enabled in mode 0; a widget may also sit in sceneB.
     */
    private final List sceneA = new ArrayList();
    private final List sceneB = new ArrayList();
    /**
     * A set, so adding the same listener twice registers it once, and the notification order is
     * unspecified.
     */
    private final Set listeners = new HashSet();
    private final GameData gameData;
    private final ZoomController zoomController;
    private final HudUpdateList hudUpdates;
    private final SpriteGroup hudSprites;
    /**
     * 0 for mode A and 1 for mode B; getMode returns 0 before either activation runs.
     */
    private int mode = 0;


    public SceneController(GameData gameData, ZoomController zoomController,
                           HudUpdateList hudUpdates, SpriteGroup hudSprites) {
        this.gameData = gameData;
        this.zoomController = zoomController;
        this.hudUpdates = hudUpdates;
        this.hudSprites = hudSprites;
    }



    private static void setItemsActive(List<Widget> lst, boolean b) {
        for(Widget w: lst) {
            w.setEnabled(b);
        }
    }

    /**
     * Holds the same lock as addListener, so another thread cannot add a listener during
     * iteration. Adding one from inside onModeChanged would still change the set mid-loop.
     */
    private synchronized void notifyListeners() {
        for(ModeListener l: (Set<ModeListener>) listeners) {
            l.onModeChanged(mode);
        }
    }

    public final synchronized void addListener(ModeListener listener) {
        listeners.add(listener);
    }


    public final void activateModeA() {
        // Disables B before enabling A, so widgets in both lists, like the shells label, end up
        // enabled; the reverse order would leave them off.
        setItemsActive(sceneB, false);
        setItemsActive(sceneA, true);

        gameData.reload();

        zoomController.setState(0);
        // mode is set before listeners run, so getMode inside a callback already returns 0.
        mode = 0;
        notifyListeners();
    }

    public final void activateModeB() {
        // Same order rule as activateModeA: the outgoing list is disabled first.
        setItemsActive(sceneA, false);
        setItemsActive(sceneB, true);

        gameData.spawnPlayer();

        zoomController.setState(1);
        mode = 1;
        notifyListeners();
    }

    public final int getMode() {
        return mode;
    }

    public final void buildScene() {
        {
            // Clearing the shared containers and mode lists first means a rebuild replaces widgets
            // and updaters rather than duplicating them; anything else the caller put in them is
            // dropped.
            hudSprites.clear();
            hudUpdates.clear();
        }
        {
            sceneA.clear();
            sceneB.clear();
        }

        {
            // Aim
            final PointerSprite w = new PointerSprite();
            // Each widget goes into hudSprites and usually one mode list, and its updater goes
            // into hudUpdates.
            hudSprites.add(w);
            sceneB.add(w);
            final AimHudUpdater b = new AimHudUpdater(w);
            hudUpdates.add(b);
        }

        {
            // Start button
            final Widget w = DefaultLayouts.createMenu();
            hudSprites.add(w);
            sceneA.add(w);
            final HudTickUpdater b = new HudTickUpdater(w);
            hudUpdates.add(b);
        }

        {
            // Score display
            final TextLabel lbl = DefaultLayouts.createScoreLabel();
            hudSprites.add(lbl);
            sceneB.add(lbl);
            final ScoreTextUpdater updater = new ScoreTextUpdater(lbl);
            hudUpdates.add(updater);
        }

        {
            // Shells display, shown in both modes
            final TextLabel lbl = DefaultLayouts.createTitleLabel();
            hudSprites.add(lbl);
            sceneB.add(lbl);
            sceneA.add(lbl);
            final ShellCountUpdater updater = new ShellCountUpdater(lbl);
            hudUpdates.add(updater);
        }

        {
            // Hint and message display
            final TextLabel subtitle = DefaultLayouts.createSubtitleLabel();
            final TextLabel hintLabel = DefaultLayouts.createHintLabel();
            hudSprites.add(subtitle);
            hudSprites.add(hintLabel);
            sceneB.add(subtitle);
            sceneB.add(hintLabel);
            // One updater drives both labels.
            final MessageFader updater = new MessageFader(subtitle, hintLabel);
            hudUpdates.add(updater);
        }

        {
            // Close / map toggler
            final SideSprite s = new SideSprite();
            // The only widget here with no updater.
            hudSprites.add(s);
            sceneB.add(s);
        }

        {
            // Zoom in
            final SplitSprite w = new SplitSprite();
            hudSprites.add(w);
            sceneA.add(w);
            final TurretHudUpdater b = new TurretHudUpdater(w);
            hudUpdates.add(b);
        }

        {
            // Zoom out
            final SizedSprite w = new SizedSprite();
            hudSprites.add(w);
            sceneA.add(w);
            final TankHudUpdater b = new TankHudUpdater(w);
            hudUpdates.add(b);
        }

        {
            // Sound toggle
            final ToggleSprite w = new ToggleSprite();
            hudSprites.add(w);
            sceneA.add(w);
            final MapHudUpdater b = new MapHudUpdater(w);
            hudUpdates.add(b);
        }

        {
            // Station button, belongs to neither mode list
            final CenteredSprite w = new CenteredSprite();
            // Because it is in neither mode list, a mode switch never enables or disables this
            // widget; its updater is the only one given this controller.
            hudSprites.add(w);
            final ReloadHudUpdater b = new ReloadHudUpdater(w, this);
            hudUpdates.add(b);
        }

        {
            // Movement mode toggle
            final TextLabel w = DefaultLayouts.createMovementToggleLabel();
            hudSprites.add(w);
            sceneA.add(w);
            final SoundToggleUpdater b = new SoundToggleUpdater(w);
            hudUpdates.add(b);
        }
    }
}
