package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.types.ItemCallback;

/**
 * A background that measures drags: while pressed, each move reports how far the touch is from
 * where it was pressed (or from where Reset was last called).
 */
public class TouchScroller extends StaticItem {
	public interface DragCallback {
		void Drag(float diffX, float diffY);
	}

	private ItemCallback clickCallback;
	private DragCallback dragCallback;
	private boolean pressed = false;
	private float startX, startY, lastX, lastY;

	public TouchScroller(Sprite sprite) {
		super(sprite);
	}

	public void SetCallbacks(ItemCallback clickCallback, DragCallback dragCallback) {
		this.clickCallback = clickCallback;
		this.dragCallback = dragCallback;
	}

	public void Reset() {
		// The next drag is measured from the last point seen, not from where the press began.
		startX = lastX;
		startY = lastY;
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		// A press outside still records its start, but pressed stays false, so drags are ignored
		// and the items behind get the touch.
		pressed = visible && Contains(x, y);
		startX = lastX = x;
		startY = lastY = y;
		return pressed;
	}

	@Override
	public boolean ProcessDragged(float x, float y) {
		if (!pressed)
			return false;
		lastX = x;
		lastY = y;
		if (dragCallback != null)
			dragCallback.Drag(x - startX, y - startY);
		return true;
	}

	@Override
	public boolean ProcessUp(float x, float y) {
		// Exact equality: any move at all cancels the click. After Reset, releasing where the last
		// drag ended still counts as a click.
		boolean click = pressed && x == startX && y == startY;
		pressed = false;
		if (click && clickCallback != null)
			clickCallback.Event(0);
		return click;
	}
}
