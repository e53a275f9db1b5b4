/*
 * Concrete note block with firmware token "O5Si" and MIDI note 83, two above IconNote_A_high's 81.
 * It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_B_high extends IconNote {

	public IconNote_B_high() {
		super();
		this.firmwareNote = "O5Si";
	}

	public static IconNote_B_high build() {

		final IconNote_B_high icon = new IconNote_B_high();

		// Set here rather than in the constructor, so direct constructor calls keep the base value
		// 65.
		icon.midiNote = 83;
		icon.setText("シ⇧");

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_B_high.build();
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
