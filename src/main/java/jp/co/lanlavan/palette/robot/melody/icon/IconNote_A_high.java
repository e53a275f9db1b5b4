/*
 * Concrete note block with firmware token "O5Ra" and MIDI note 81, twelve above IconNote_A_mid's
 * 69. It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_A_high extends IconNote {

	public IconNote_A_high() {
		super();
		this.firmwareNote = "O5Ra";
	}

	public static IconNote_A_high build() {

		final IconNote_A_high icon = new IconNote_A_high();

		// Set here rather than in the constructor, so direct constructor calls keep the base value
		// 65.
		icon.midiNote = 81;
		icon.setText("ラ⇧");

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_A_high.build();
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
	public Icon getCopy() {
		// A fresh build, so the copy starts at the default length 0.25.
		return build();
	}

	@Override
	public int getMidiNote() {
		return this.midiNote;
	}

}
