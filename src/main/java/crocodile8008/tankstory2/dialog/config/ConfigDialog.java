/*
 * Builds the weapon configuration screen as an Android Dialog and handles the purchases started
 * from it. open() posts a RefreshConfigTask to the handler. showDialog() inflates config_dialog,
 * fills the forward, tower and back rows from the current weapon slots and their weapon groups,
 * shows the defence level, money and tech, and installs dismiss, back-key and margin handling. The
 * static helpers serve the click listeners. onItemClicked equips an unlocked weapon or offers a
 * locked one through BuyDialog. showWeaponInfo opens WeaponInfoDialog with an optional upgrade.
 * upgradeDefence prices the next defence level. ApplyPurchaseTask, ApplyLevelTask and
 * ConsumeItemTask are the confirm callbacks.
 */
package crocodile8008.tankstory2.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.logic.triggers.dialog.DialogFactory;
import crocodile8008.tankstory2.data.objects.GridCell;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.data.state.WeaponSlots;
import crocodile8008.tankstory2.settings.GameConstants;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.RunnableSlot;
import crocodile8008.tankstory2.utils.log.Log2;
import crocodile8008.tankstory2.utils.DensityHelper;

import java.util.List;

final class ConfigDialog implements DialogFactory {
    final Activity activity;
    final GameState gameState;
    /**
     * Kept in a field so the same instance is the one stored in RunnableSlot.
     */
    final Runnable updateMarginsTask = new UpdateMarginsTask(this);
    /**
     * Both overlays are shown inside rootView, so they appear on top of the configuration content
     * within the same dialog.
     */
    BuyDialog buyDialog;
    WeaponInfoDialog weaponInfoDialog;
    /**
     * Null until showDialog runs. The click helpers pass it as the overlay container, so they
     * depend on showDialog having run first.
     */
    FrameLayout rootView;
    ViewGroup contentRoot;
    /**
     * Stored by setOnClose. Nothing in this class calls it directly.
     */
    Runnable onDismissCallback;
    private boolean updatePending;
    /**
     * These three views are assigned in showDialog, and refreshResources and refreshDefence write
     * to them, so those methods must run after the assignment.
     */
    TextView moneyText;
    TextView techText;
    TextView defenceText;
    /**
     * Taken from gameState.getWeapons() in showDialog. refreshItem writes slot choices through it.
     */
    WeaponSlots weaponSlots;
    /**
     * Supplied by WeaponConfigDialogFactory. open() posts the refresh task to it.
     */
    private final Handler handler;

    /**
     * Creates both overlays up front but no views. The screen itself is built only in showDialog.
     */
    ConfigDialog(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        buyDialog = new BuyDialog(activity);
        weaponInfoDialog = new WeaponInfoDialog(activity);
        gameState = GameContext.getInstance().gameState;

    }

    /**
     * Stores the choice in slot index, then rebinds the row's first item, passing the row's own
     * current title back so the title stays unchanged.
     */
    private void refreshItem(int index, WeaponType weaponType, ConfigRow row) {
        weaponSlots.setSlot(index, weaponType);
        bindRow(row, row.getTitle(), weaponType);
    }

    /**
     * Each call sets a new ConfigRowClickListener for the given weapon, replacing the previous
     * one, so the first item's click matches the weapon it displays.
     */
    private void bindRow(ConfigRow row, CharSequence titleStr, WeaponType weaponType) {
        row.setTitle(titleStr);
        row.getFirstItem().setText(WeaponConfigDialogFactory.getWeaponName(weaponType));
        row.getFirstItem().setIcon(WeaponConfigDialogFactory.getWeaponBitmap(weaponType, activity));
        row.getFirstItem().setFlyVisible(WeaponConfigDialogFactory.isUpgradable(weaponType));
        row.getFirstItem().setOnClickListener(new ConfigRowClickListener(this, weaponType));
    }

    /**
     * The first item shows the slot's current weapon. Each weapon in weaponList is then appended
     * as a framed item with text scaled to 0.75, and unlocked weapons get a highlighted frame.
     */
    final void populateRow(ConfigRow configRow, String titleStr, int index, WeaponType current, List weaponList) {
        bindRow(configRow, titleStr, current);

        int counter = 0;
        for (WeaponType item : (List<WeaponType>) weaponList) {

            // counter is pre-incremented. For a list of 3 it reaches 3 on the third item, which
            // marks that item as last.
            boolean isLastElement = ++counter == weaponList.size();

            ConfigItemView itemView = ConfigItemView.inflateItem(activity, configRow.getItemsLayout())
                    .setText(WeaponConfigDialogFactory.getWeaponName(item))
                    .showFrame()
                    .setTextScale(0.75f)
                    .setFlyVisible(WeaponConfigDialogFactory.isUpgradable(item))
                    .setIcon(WeaponConfigDialogFactory.getWeaponBitmap(item, activity));

            // The listener carries the slot index and the row, so the click can update that slot
            // and that row's first item.
            itemView.setOnClickListener(new ConfigItemClickListener(this, itemView, index, item, configRow));

            if (isUnlocked(item)) {
                itemView.highlightFrame();
            }
            configRow.addItem(itemView);

            // Spacers go only between items, so n weapons get n-1 spacers of 4 dp each.
            if (!isLastElement) {
                View spacer = new View(activity);
                int spacerWidth = DensityHelper.INSTANCE.toPixels(4);
                // Zero height here. ConfigRow.applyItemSize later sets the height of every child,
                // spacers included, while keeping this width.
                spacer.setLayoutParams(new LinearLayout.LayoutParams(spacerWidth, 0));
                configRow.addItem(spacer);
            }
        }
    }

    /**
     * Static entry point that gives listeners access to the private refreshItem.
     */
    static void applySelection(ConfigDialog dialog, int index, WeaponType weaponType, ConfigRow row) {
        dialog.refreshItem(index, weaponType, row);
    }

    /**
     * Does nothing for WeaponType.NONE. Otherwise it builds a title from the weapon name, the lvl
     * string and the upgrade level, and offers an upgrade priced in tech.
     */
    static void showWeaponInfo(ConfigDialog dialog, WeaponType weaponType) {
        if (weaponType != WeaponType.NONE) {
            ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
            GridCell wallet = dialog.gameState.getPlayer().cell;
            int level = dialog.gameState.getWeaponPurchases().getUpgradeLevel(weaponType.id);
            String title = WeaponConfigDialogFactory.getWeaponName(weaponType) + dialog.activity.getString(R.string.lvl) + level;
            // -1 means no upgrade is offered
            int upgradePrice;
            // Upgrade prices apply only at level 0: id 2 costs 20, ids 3 and 4 cost 50, id 5 costs
            // 1550 and id 6 costs 150. Any other id, or any level above 0, yields -1.
            switch (weaponType.id) {
                case 2:
                    upgradePrice = level == 0 ? 20 : -1;
                    break;
                case 3:
                    upgradePrice = level == 0 ? 50 : -1;
                    break;
                case 4:
                    upgradePrice = level == 0 ? 50 : -1;
                    break;
                case 5:
                    upgradePrice = level == 0 ? 1550 : -1;
                    break;
                case 6:
                    upgradePrice = level == 0 ? 150 : -1;
                    break;
                case 0:
                case 1:
                case 7:
                case 8:
                case 11:
                case 12:
                case 13:
                    upgradePrice = -1;
                    break;
                default: {
                    upgradePrice = -1;
                    break;
                }
            }
            // Compared against tech, not money. With no upgrade, the -1 price makes this true for
            // any tech of -1 or more, and upgradeText is null.
            boolean affordable = wallet.tech >= upgradePrice;
            String upgradeText = upgradePrice != -1
                    ? dialog.activity.getString(R.string.upgrade_with_price, upgradePrice)
                    : null;
            // The negated value is passed, so this argument is true when tech falls short, e.g.
            // tech 40 against price 50. ConsumeItemTask gets the same wallet, price and weapon.
            dialog.weaponInfoDialog.show(dialog.rootView, title, upgradeText, !affordable,
                    new ConsumeItemTask(dialog, wallet, upgradePrice, weaponType));
        }
    }

    /**
     * Plays a click, then either equips an unlocked weapon in slot index straight away or asks to
     * buy a locked one with money.
     */
    static void onItemClicked(ConfigDialog dialog, ConfigItemView itemView, int index, WeaponType weaponType, ConfigRow row) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        if (dialog.isUnlocked(weaponType)) {
            dialog.refreshItem(index, weaponType, row);
        } else {
            int price;
            // Purchase prices by id: 0 is free, 1 and 7 cost 15, 2 costs 25, 3 and 4 cost 50, 5
            // costs 450, 6 costs 200, 8 costs 80, 11 and 12 cost 1, and 13 costs 2. Unknown ids
            // cost 0.
            switch (weaponType.id) {
                case 0:
                    price = 0;
                    break;
                case 1:
                    price = 15;
                    break;
                case 2:
                    price = 25;
                    break;
                case 3:
                    price = 50;
                    break;
                case 4:
                    price = 50;
                    break;
                case 5:
                    price = 450;
                    break;
                case 6:
                    price = 200;
                    break;
                case 7:
                    price = 15;
                    break;
                case 8:
                    price = 80;
                    break;
                case 11:
                    price = 1;
                    break;
                case 12:
                    price = 1;
                    break;
                case 13:
                    price = 2;
                    break;
                default: {
                    price = 0;
                    break;
                }
            }
            // BuyDialog enables its yes button only when getMoney() is at least price, e.g. money
            // 20 against price 25 leaves ApplyPurchaseTask unreachable.
            dialog.buyDialog.show(dialog.rootView, R.string.ask_buy, dialog.getMoney(), price,
                    WeaponConfigDialogFactory.getWeaponName(weaponType),
                    new ApplyPurchaseTask(dialog, weaponType, price, itemView, index, row));
        }
    }

    /**
     * A weapon counts as unlocked when its id is in purchasedWeapons. Membership is the only test,
     * so the slot it sits in does not matter.
     */
    private boolean isUnlocked(WeaponType weaponType) {
        return this.gameState.getWeaponPurchases().purchasedWeapons.contains(weaponType.id);
    }

    /**
     * Does nothing before showDialog sets contentRoot. The left and top dimens are used for both
     * sides, so left equals right and top equals bottom. Resources are read at call time, so each
     * run picks up the current configuration's values.
     */
    final void updateMargins() {
        Log2.debug("updateMargins");
        if (this.contentRoot != null) {
            Resources resources = activity.getResources();
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.contentRoot.getLayoutParams();
            marginParams.setMargins(
                    resources.getDimensionPixelOffset(R.dimen.config_dialog_margin_left),
                    resources.getDimensionPixelOffset(R.dimen.config_dialog_margin_top),
                    resources.getDimensionPixelOffset(R.dimen.config_dialog_margin_left),
                    resources.getDimensionPixelOffset(R.dimen.config_dialog_margin_top));
        }
    }

    /**
     * The order of steps matters. rootView, contentRoot and weaponSlots must be set before the
     * rows are populated, and each text view must be found before the refresh call that writes to
     * it.
     */
    static void showDialog(ConfigDialog configDialog) {
        Log2.debug("showDialog " + configDialog);
        Dialog dialog = new Dialog(configDialog.activity, R.style.GameDialogTheme);
        dialog.setContentView(R.layout.config_dialog);
        configDialog.rootView = (FrameLayout) dialog.findViewById(R.id.dialog_root_view);
        configDialog.contentRoot = (ViewGroup) configDialog.rootView.findViewById(R.id.dialog_common_root_view);
        configDialog.weaponSlots = configDialog.gameState.getWeapons();
        // Row 1 is forward with slot 1, row 2 is tower with slot 0, and row 3 is back with slot 2,
        // so row numbers and slot indices differ.
        configDialog.populateRow((ConfigRow) configDialog.contentRoot.findViewById(R.id.row_1),
                configDialog.activity.getString(R.string.forward), 1, configDialog.weaponSlots.getSlot(1), WeaponType.GROUP_ONE);
        configDialog.populateRow((ConfigRow) configDialog.contentRoot.findViewById(R.id.row_2),
                configDialog.activity.getString(R.string.tower), 0, configDialog.weaponSlots.getSlot(0), WeaponType.GROUP_ZERO);
        configDialog.populateRow((ConfigRow) configDialog.contentRoot.findViewById(R.id.row_3),
                configDialog.activity.getString(R.string.back), 2, configDialog.weaponSlots.getSlot(2), WeaponType.GROUP_TWO);
        configDialog.defenceText = (TextView) configDialog.contentRoot.findViewById(R.id.defence_display);
        configDialog.refreshDefence();
        configDialog.contentRoot.findViewById(R.id.defence_plus).setOnClickListener(new ConfirmClickListener(configDialog));
        configDialog.moneyText = (TextView) configDialog.contentRoot.findViewById(R.id.money);
        configDialog.techText = (TextView) configDialog.contentRoot.findViewById(R.id.money2);
        configDialog.refreshResources();
        configDialog.rootView.setOnClickListener(new DismissDialogClickListener(configDialog, dialog));
        dialog.setOnDismissListener(new ConfigDismissListener(configDialog));
        dialog.setOnKeyListener(new BackKeyListener(configDialog));
        dialog.show();
        // Stored in RunnableSlot, it runs again on each configuration change. The direct call
        // applies margins once for the current layout.
        RunnableSlot.INSTANCE.setRunnable(configDialog.updateMarginsTask);
        configDialog.updateMargins();
    }

    /**
     * Reads money and tech from the player's cell at call time, so the texts show stale values
     * until this runs again.
     */
    final void refreshResources() {
        this.moneyText.setText(activity.getString(R.string.resources) + " " + this.getMoney());
        this.techText.setText(activity.getString(R.string.resourcesTech) + " " + this.gameState.getPlayer().cell.tech);
    }

    final int getMoney() {
        return this.gameState.getPlayer().cell.money;
    }

    /**
     * Adds a leading + below 10 and a % sign below 100. For example, 5 shows +5%, 42 shows 42%,
     * and 100 shows 100.
     */
    final void refreshDefence() {
        int defenceLevel = this.gameState.getWeapons().defenceLevel;
        String defencePrefix = defenceLevel < 10 ? "+" : "";
        String defenceSuffix = defenceLevel < 100 ? "%" : "";
        this.defenceText.setText(defencePrefix + defenceLevel + defenceSuffix);
    }

    /**
     * Does nothing once defenceLevel reaches MAX_DEFENCE. Otherwise the price is set by the next
     * level: up to 5 costs 1, up to 10 costs 2, up to 20 costs 3, up to 150 costs 10, up to 250
     * costs 20, up to 500 costs 50, and above that 100. For example, going from 12 to 13 costs 3.
     */
    static void upgradeDefence(ConfigDialog dialog) {
        int price = 5;
        if (dialog.gameState.getWeapons().defenceLevel < GameConstants.MAX_DEFENCE) {
            int nextLevel = dialog.gameState.getWeapons().defenceLevel + 1;
            // levels 21..50 keep the base price
            if (nextLevel <= 5) {
                price = 1;
            } else if (nextLevel <= 10) {
                price = 2;
            } else if (nextLevel <= 20) {
                price = 3;
            } else if (nextLevel > 50) {
                if (nextLevel <= 150) {
                    price = 10;
                } else if (nextLevel <= 250) {
                    price = 20;
                } else if (nextLevel <= 500) {
                    price = 50;
                } else {
                    price = 100;
                }
            }
            // Affordability is checked against money. ApplyLevelTask receives the target level and
            // the same price.
            dialog.buyDialog.show(dialog.rootView, R.string.ask_upgrade, dialog.getMoney(), price,
                    dialog.activity.getString(R.string.durability), new ApplyLevelTask(dialog, nextLevel, price));
        }
    }

    @Override
    public final void open() {
        // Only the first call while updatePending is false posts a refresh. Later calls are
        // dropped; the flag is never cleared, so each ConfigDialog opens once.
        if (!updatePending) {
            updatePending = true;
            handler.post(new RefreshConfigTask(this));
        }
    }

    @Override
    public final void setOnClose(Runnable runnable) {
        onDismissCallback = runnable;
    }
}
