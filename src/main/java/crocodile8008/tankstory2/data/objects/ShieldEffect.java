package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.logic.triggers.ProximityTrigger;
import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.utils.GameContext;

final class ShieldEffect
  extends ProximityTrigger {

  ShieldEffect(
    ShieldPickup owner,
    StaticObject object
    ) {
    super( object );
  }

  @Override
  protected final float getRadius() {
    // Entering within 200 units shows the dialog.
    return 200f;
  }

  @Override
  protected final void onEnter() {
    // Throws ClassCastException if queueZ holds anything other than a DialogView.
    final DialogView dialog = ( DialogView ) GameContext.getInstance().queueZ.get();
    dialog.show();
  }

  @Override
  protected final void onExit() {

  }
}
