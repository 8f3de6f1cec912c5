/*
 * Opens the station dialog in a running game and checks its three weapon rows, buying, weapon and
 * defence upgrades, and what closing the dialog applies. openStation starts the game, dismisses
 * the begin tip and opens the station through ConfigDialogOpener. wallet is the player's cell,
 * whose money and tech fields each test sets directly. Every click is followed by one frame, and
 * rows are read through ConfigRow's items layout. startGame is public and static so other tests
 * can reach the same running state.
 */
package crocodile8008.tankstory2.dialog.config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.BlasterWeapon;
import crocodile8008.tankstory2.ai.control.weapons.CannonWeapon;
import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.GridCell;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.logic.triggers.dialog.ConfigDialogOpener;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.settings.GameConstants;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.GameContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The station dialog in the running game: opened as the station button opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ConfigDialogTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    private GameStart start;
    private GameState state;
    /**
     * The player's cell, which holds money and tech; writing it sets what the purchases can spend.
     */
    private GridCell wallet;
    private Dialog dialog;

    /** Starts the game, closes the first begin tip and opens the station dialog. */
    @Before
    public void openStation() {
        start = new GameStart();
        start.launch();
        startGame(start);
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_ok).performClick();
        state = GameContext.getInstance().gameState;
        wallet = state.getPlayer().cell;
        // ConfigDialogOpener opens the station, and two frames let it appear; it must be a
        // different dialog from the tip just closed.
        new ConfigDialogOpener().open();
        start.runUntil(start.frames() + 2);
        dialog = ShadowDialog.getLatestDialog();
        assertNotSame(tip, dialog);
    }

    @After
    public void finish() {
        start.finish();
    }

    /** Taps start until the game runs, then waits for the begin tip shown at spawn. */
    public static void startGame(GameStart start) {
        // At most 600 passes of two frames while the mode is not 1, tapping the start point at
        // passes 0, 200 and 400.
        for (int i = 0; i < 600 && GameContext.getInstance().sceneController.getMode() != 1; i++) {
            if (i % 200 == 0) {
                start.handle("0 down 400 240".split(" "));
                start.runUntil(start.frames() + 8);
                start.handle("0 up 400 240".split(" "));
            }
            start.runUntil(start.frames() + 2);
        }
        // Then waits up to 300 passes until the latest dialog, the begin tip, is showing.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
            start.runUntil(start.frames() + 2);
        }
    }

    @Test
    public void showsTheThreeRowsAndEquipsAnUnlockedWeapon() {
        // Row 2 drives weapon slot 0, which starts with Gun 40.
        assertEquals(asList("None", "Side gun", "Machine gun"), names(R.id.row_1));
        assertEquals(asList("None", "Gun 40", "Rockets", "Gun 120", "Flamethrower", "Laser", "Plasma gun"),
                names(R.id.row_2));
        assertEquals(asList("None", "Side gun", "Mine layer", "Machine gun"), names(R.id.row_3));
        assertEquals("Gun 40", current(R.id.row_2));
        assertEquals("Money: 0", text(dialog.findViewById(R.id.money)));

        // Item 0 of a row is None; choosing it sets the slot to WeaponType.NONE at once, with no
        // prompt.
        click(item(R.id.row_2, 0));
        assertSame(WeaponType.NONE, state.getWeapons().getSlot(0));
        assertEquals("None", current(R.id.row_2));
    }

    @Test
    public void buyingUnlocksEquipsAndDebitsOnlyWithEnoughMoney() {
        wallet.money = 49;
        // Item 2 of row 2 is Rockets, priced at 50, so 49 is one short.
        click(item(R.id.row_2, 2));
        assertEquals("Buy Rockets for 50?", text(dialog.findViewById(R.id.buy_dialog_title)));
        click(dialog.findViewById(R.id.buy_dialog_yes));
        // The refused yes changes nothing: money stays 49, id 3 is not purchased and slot 0 keeps
        // id 2. The prompt stays open until no closes it.
        assertEquals(49, wallet.money);
        assertFalse(state.getWeaponPurchases().purchasedWeapons.contains(3));
        assertEquals(2, state.getWeapons().getSlot(0).id);
        click(dialog.findViewById(R.id.buy_dialog_no));

        wallet.money = 60;
        click(item(R.id.row_2, 2));
        click(dialog.findViewById(R.id.buy_dialog_yes));
        // With 60, the purchase debits 50 and leaves 10. It records id 3 and equips slot 0 with
        // WeaponType.CANNON, shown as Rockets.
        assertEquals(10, wallet.money);
        assertTrue(state.getWeaponPurchases().purchasedWeapons.contains(3));
        assertSame(WeaponType.CANNON, state.getWeapons().getSlot(0));
        assertEquals("Rockets", current(R.id.row_2));
        assertEquals("Money: 10", text(dialog.findViewById(R.id.money)));
        // After a purchase, the prompt's views are gone from the dialog.
        assertNull(dialog.findViewById(R.id.buy_dialog_title));
    }

    @Test
    public void weaponUpgradeDebitsTechAndRaisesTheLevelOnce() {
        wallet.tech = 19;
        // Tapping the row's current tile opens its detail view; upgrading Gun 40 from level 0
        // costs 20 tech.
        click(tile(R.id.row_2));
        assertEquals("Gun 40 lvl 0", text(dialog.findViewById(R.id.content)));
        assertEquals("Upgrade for 20 tech", text(dialog.findViewById(R.id.positive)));
        click(dialog.findViewById(R.id.positive));
        // With 19 tech the upgrade is refused and nothing is debited.
        assertEquals(19, wallet.tech);
        click(dialog.findViewById(R.id.dialog_cancel));

        wallet.tech = 25;
        click(tile(R.id.row_2));
        click(dialog.findViewById(R.id.positive));
        // 25 minus 20 leaves 5, and weapon id 2 reaches level 1.
        assertEquals(5, wallet.tech);
        assertEquals(1, state.getWeaponPurchases().getUpgradeLevel(2));
        assertEquals("Tech: 5", text(dialog.findViewById(R.id.money2)));

        click(tile(R.id.row_2));
        assertEquals("Gun 40 lvl 1", text(dialog.findViewById(R.id.content)));
        // At level 1 the upgrade button is hidden, so the level can be raised only once.
        assertEquals(View.GONE, dialog.findViewById(R.id.positive).getVisibility());
    }

    @Test
    public void defenceUpgradeDebitsTheTierPriceAndRaisesArmour() {
        // defenceLevel is set directly; at 50 the next level costs 10.
        state.getWeapons().defenceLevel = 50;
        wallet.money = 15;
        click(dialog.findViewById(R.id.defence_plus));
        assertEquals("Upgrade defence for 10?", text(dialog.findViewById(R.id.buy_dialog_title)));
        click(dialog.findViewById(R.id.buy_dialog_yes));
        // Level 51 gives the player 151 max hp and a heal multiplier of 1.51.
        assertEquals(51, state.getWeapons().defenceLevel);
        assertEquals(5, wallet.money);
        assertEquals(151f, state.getPlayer().stats.getMaxHp(), 0f);
        assertEquals(1.51f, state.getPlayer().stats.getHealMult(), 1e-5f);

        // levels 21 to 50 keep the base price
        state.getWeapons().defenceLevel = 20;
        // From 20, the next level, 21, costs the base price of 5.
        click(dialog.findViewById(R.id.defence_plus));
        assertEquals("Upgrade defence for 5?", text(dialog.findViewById(R.id.buy_dialog_title)));
        click(dialog.findViewById(R.id.buy_dialog_no));

        state.getWeapons().defenceLevel = GameConstants.MAX_DEFENCE;
        click(dialog.findViewById(R.id.defence_plus));
        // At MAX_DEFENCE the plus button opens no prompt.
        assertNull(dialog.findViewById(R.id.buy_dialog_title));
    }

    @Test
    public void closingAppliesTheConfigurationAndShowsTheMinesTipOnce() throws Exception {
        // At spawn, index 0 of the weapon array holds a BlasterWeapon.
        assertTrue(weapons()[0] instanceof BlasterWeapon);
        // With 3 money, row 2 is set to None, row 1's Side gun is chosen and its prompt is
        // confirmed.
        wallet.money = 3;
        click(item(R.id.row_2, 0));
        click(item(R.id.row_1, 1));
        click(dialog.findViewById(R.id.buy_dialog_yes));

        // Tapping the root view closes the dialog, and the array read below reflects the choices
        // only after this.
        click(dialog.findViewById(R.id.dialog_root_view));
        start.runUntil(start.frames() + 2);
        assertFalse(dialog.isShowing());
        // Index 0 is empty after None, index 1 holds a CannonWeapon and index 2 is empty.
        Object[] weapons = weapons();
        assertNull(weapons[0]);
        assertTrue(weapons[1] instanceof CannonWeapon);
        assertNull(weapons[2]);

        // The back slot is empty: the mines tip shows, once.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(R.string.mines_tips), text(tip.findViewById(R.id.dialog_content)));
        click(tip.findViewById(R.id.dialog_ok));
        assertTrue(PrefsHolder.INSTANCE.getPrefs().getBoolean("tips_mines", false));

        new ConfigDialogOpener().open();
        start.runUntil(start.frames() + 2);
        dialog = ShadowDialog.getLatestDialog();
        // Closing again with the back slot still empty shows no new tip: the reopened station
        // dialog stays the latest.
        click(dialog.findViewById(R.id.dialog_root_view));
        start.runUntil(start.frames() + 2);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * Reads WeaponSet's private weapons array by reflection; getDeclaredField throws if the field
     * is renamed.
     */
    private Object[] weapons() throws Exception {
        Field field = WeaponSet.class.getDeclaredField("weapons");
        field.setAccessible(true);
        return (Object[]) field.get(state.getPlayer().getWeaponSet());
    }

    private List<String> names(int rowId) {
        ViewGroup items = ((ConfigRow) dialog.findViewById(rowId)).getItemsLayout();
        List<String> names = new ArrayList<>();
        // Item views sit at even child indices of the items layout, and both item and names skip
        // the odd children in the same way.
        for (int i = 0; i < items.getChildCount(); i += 2) {
            names.add(text(items.getChildAt(i).findViewById(R.id.textViewContent)));
        }
        return names;
    }

    private View item(int rowId, int index) {
        return ((ConfigRow) dialog.findViewById(rowId)).getItemsLayout().getChildAt(index * 2);
    }

    /**
     * The row's first item is the tile that shows the current choice.
     */
    private View tile(int rowId) {
        return ((ConfigRow) dialog.findViewById(rowId)).getFirstItem();
    }

    private String current(int rowId) {
        return text(tile(rowId).findViewById(R.id.textViewContent));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Clicks, then runs one frame before the next step or assertion.
     */
    private void click(View view) {
        view.performClick();
        start.runUntil(start.frames() + 1);
    }
}
