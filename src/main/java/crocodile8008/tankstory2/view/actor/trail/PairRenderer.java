/*
 * Converts each object's trail segments to screen positions and draws them as faded sprite pairs.
 * update must run before draw. It reads the camera zoom, aligns each object's layer cursor, copies
 * the object's segments into that layer's pool through updatePoint, and rebuilds the list of
 * layers to draw. draw then walks those layers and skips segments whose midpoint touches a screen
 * edge. For each remaining segment it picks a texture region from age and edge fade, then draws
 * both points of the segment.
 */
package crocodile8008.tankstory2.view.actor.trail;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.actor.TilePosition;
import crocodile8008.tankstory2.data.trail.TrailBuffer;
import crocodile8008.tankstory2.data.trail.TrailSegment;
import crocodile8008.tankstory2.data.trail.Vec3;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

public final class PairRenderer {
	private BoundedList texturePool;
	private float tileWidth;
	private float minEdgeDistance, fadeDistance, fadeRange;

	private int drawWidth, drawHeight;

	private final BoundedList layers = new BoundedList(Layer.class, 50);
	private float zoom = 1;

	/**
	 * Maps a source point to screen space. It takes the point's offset from the layer origin,
	 * scales it, adds tileWidth, multiplies by zoom and adds the cursor position. z is copied as
	 * the rotation that drawPoint passes to the batch.
	 */
	private void updatePoint(Layer layer, Vec3 target, Vec3 source) {
		TilePosition tilePosition = layer.cursor;
		Point layerPoint = layer.origin;
		target.x = tilePosition.getX() + (GameUtils.scaleUnit(source.x - layerPoint.x) + tileWidth) * zoom;
		target.y = tilePosition.getY() + (GameUtils.scaleUnit(source.y - layerPoint.y) + tileWidth) * zoom;
		target.z = source.z;
	}

	private void drawPoint(Vec3 v3, TextureRegion t, SpriteBatch batch) {
		// offset by half the size so the sprite is centred and rotates around its middle
		int halfWidth = drawWidth / 2;
		int halfHeight = drawHeight / 2;

		batch.draw(t, v3.x - halfWidth, v3.y - halfHeight, halfWidth, halfHeight, drawWidth, drawHeight, 1, 1, v3.z);
	}

	public final void draw(SpriteBatch batch) {
		// The region pool is fetched lazily on the first draw.
		if (texturePool == null) {
			texturePool = GameContext.getInstance().gameTextures.regionPool;
		}

		minEdgeDistance = 1;
		fadeDistance = GameUtils.getScaleHundred();
		fadeRange = fadeDistance - minEdgeDistance;

		drawWidth = (int) (GameUtils.scaleUnit(10) * zoom);
		drawHeight = (int) (GameUtils.scaleUnit(7) * zoom);

		for (int ln = 0; ln < layers.size; ln++) {
			Layer layer = (Layer)layers.items[ln];
			
			for (int pn = 0; pn < layer.size; pn++) {
				TrailSegment tp = (TrailSegment) layer.pool.get(pn);
				
				if (tp == null) {
					continue;
				}
				
                float cx = (tp.parts[0].x + tp.parts[1].x) / 2;
                float cy = (tp.parts[0].y + tp.parts[1].y) / 2;

                // da ends as the smallest distance from the midpoint to any of the four screen
                // edges. On an 800x480 screen with the midpoint at (790, 100), the right edge wins
                // with 10.
                float da = GameUtils.getScreenWidth() - cx < cx ? GameUtils.getScreenWidth() - cx : cx;
                da = cy < da ? cy : da;
                da = GameUtils.getScreenHeight() - cy < da ? GameUtils.getScreenHeight() - cy : da;

                if (da < minEdgeDistance) {
                	continue;
                }

				// Age alpha: with layer size 20 and last 12, last becomes 8 and size 16, so alpha
				// is 0.5. A segment with last at or below 4 gets alpha 1.
				int last = tp.last > layer.size ? layer.size : tp.last;

				last -= 4;
				if (last < 0) {
					last = 0;
				}

				int size = layer.size - 4;

				float alpha = 1f - ((float) last / (float) size);

                // fade out near the screen edges
                if (da < fadeDistance) {
                    // Linear ramp from 1 at da == fadeDistance down to 0 at da == minEdgeDistance.
                    alpha *= 1f - ((fadeDistance - da) / fadeRange);
                }

                TextureRegion frame = null;

                // Alpha 1 picks region 0 and alpha 0 picks the last region. With 11 regions and
                // alpha 0.5 the index is 10 - 5 = 5. Values outside 0 to 1 fall back to region 0.
                if (alpha < 0 || alpha > 1) {
                    frame = (TextureRegion) texturePool.items[0];
                } else {
                    int index = texturePool.capacity - 1;
                    frame = (TextureRegion) texturePool.items[index - (int)(index * alpha)];
                }

                if (frame == null) {
                    continue;
                }

                drawPoint(tp.parts[0], frame, batch);

                drawPoint(tp.parts[1], frame, batch);
			}
		}
	}

	public final void update(BoundedList components, CameraState cameraState) {
		zoom = cameraState.getScale();

		// Resetting size empties the draw list each frame, so only layers added below are drawn.
		layers.size = 0;

		for (int scn = 0; scn < components.size; scn++) {
			ObjectBase base = (ObjectBase)components.items[scn];

			if (base.physics.size == 0) {
				continue;
			}

			TrailBuffer tb = base.physics;
			TrailSegment segment = (TrailSegment) tb.pool.current();

			Layer layer = base.physics.getSprite();

			if (segment != null) {
				layer.origin.x = segment.x;
				layer.origin.y = segment.y;
			}
			
			layer.cursor.setCameraScale(cameraState);
			layer.cursor.alignToTile();

			// Objects whose aligned cursor is not laid out get no layer this frame.
			if (!base.physics.getSprite().cursor.isLaidOut()) {
				continue;
			}

			TrailBuffer source = base.physics;

			final Layer activeLayer = source.getSprite();

			// tileWidth must be set before updatePoint runs below, because it shifts every
			// converted point.
			tileWidth = GameUtils.getScaleHundred() / 2;

			for (int pn = 0; pn < activeLayer.size; pn++) {
				TrailSegment target = (TrailSegment) activeLayer.pool.get(pn);
				TrailSegment sourceSegment = (TrailSegment) source.pool.get(pn);

				if (sourceSegment == null || target == null) {
					continue;
				}

				target.last = sourceSegment.last;

				updatePoint(activeLayer, target.parts[0], sourceSegment.parts[0]);
				updatePoint(activeLayer, target.parts[1], sourceSegment.parts[1]);
			}
			layers.tryAdd(source.getSprite());
		}
	}
}
