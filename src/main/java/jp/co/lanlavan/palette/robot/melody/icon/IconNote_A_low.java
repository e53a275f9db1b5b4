/*
 * Concrete note block with firmware token "O3Ra" and MIDI note 57, twelve below IconNote_A_mid's
 * 69. It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_A_low extends IconNote {

	public IconNote_A_low() {
		super();
		this.firmwareNote = "O3Ra";
	}

	public static IconNote_A_low build() {

		final IconNote_A_low icon = new IconNote_A_low();

		icon.midiNote = 57;
		icon.setText("ラ⇩");

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_A_low.build();
		// A dock icon loses its length path and its buttons; the order of the removals does not
		// matter.
		icon.getChildren().remove(icon.noteLength);
		icon.getChildren().remove(icon.degree_04_16);
		icon.removeButton();

		return icon;
	}

	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// A fresh build, so the copy starts at the default length 0.25.
		return build();
	}

	@Override
	public int getMidiNote() {
		return this.midiNote;
	}

}
