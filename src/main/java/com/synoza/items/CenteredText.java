/*
 * A TextItem switched to centre alignment on creation, with SetText forwarding to SetValue.
 */
package com.synoza.items;

import com.synoza.items.types.Align;

/**
 * Text centred on its x.
 */
public class CenteredText extends TextItem {

	public CenteredText(Font font) {
		super(font);
		SetAlign(Align.CENTER);
	}

	public void SetText(String text) {
		SetValue(text);
	}
}
