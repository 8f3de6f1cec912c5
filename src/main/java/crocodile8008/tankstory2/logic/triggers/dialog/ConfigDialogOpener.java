/*
 * Opens the config dialog through the factory provider registered in GameContext, attaching a
 * CloseCallback. Calls within 2000 ms of the last open are ignored.
 */
package crocodile8008.tankstory2.logic.triggers.dialog;

import crocodile8008.tankstory2.utils.GameContext;

public final class ConfigDialogOpener {

    long lastOpenTime;

    public final void open() {
        long now = System.currentTimeMillis();
        // Example: after an open at t=10000, a call at 11999 returns early and a call at 12000
        // proceeds.
        if (lastOpenTime + 2000 > now) {
            return;
        }

        // The time is stored before the provider check, so a call that throws still starts the
        // 2000 ms window.
        lastOpenTime = now;

        DialogFactoryProvider factoryProvider = GameContext.getInstance().dialogFactoryHolder.getValue();

        if (factoryProvider == null) {
            throw new IllegalStateException("ConfigDialogFactory not inited!");
        }
        DialogFactory factory = factoryProvider.getFactory();
        factory.setOnClose(new CloseCallback(this));
        factory.open();
    }
}
