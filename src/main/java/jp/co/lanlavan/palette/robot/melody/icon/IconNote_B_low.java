/*
 * Concrete note block with firmware token "O3Si" and MIDI note 59, two above IconNote_A_low's 57.
 * It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_B_low extends IconNote {

	public IconNote_B_low() {
		super();
		this.firmwareNote = "O3Si";
	}

	public static IconNote_B_low build() {

		final IconNote_B_low icon = new IconNote_B_low();

		// Set here rather than in the constructor, so direct constructor calls keep the base value
		// 65.
		icon.midiNote = 59;
		icon.setText("シ⇩");

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_B_low.build();
		// A dock icon loses its length buttons and its length path.
		icon.removeButton();
		icon.getChildren().remove(icon.noteLength);
		icon.getChildren().remove(icon.degree_04_16);
		return icon;
	}

	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public int getMidiNote() {
		return this.midiNote;
	}

	@Override
	public Icon getCopy() {
		// A fresh build, so the copy starts at the default length 0.25.
		return build();
	}

}
