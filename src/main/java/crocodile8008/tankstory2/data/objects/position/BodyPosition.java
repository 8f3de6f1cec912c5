/*
 * Adapts an ObjectBase to Sized by reading its position on every call, so width and height carry
 * the body's origin X and Y rather than a measured size.
 */
package crocodile8008.tankstory2.data.objects.position;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.Sized;

@SuppressWarnings("unused")
public final class BodyPosition implements Sized {

	private final ObjectBase body;

	public BodyPosition(final ObjectBase body) {
		this.body = body;
	}

	@Override
	public final float getWidth() {
		return body.position.getOriginX();
	}

	@Override
	public final float getHeight() {
		return body.position.getOriginY();
	}
}
