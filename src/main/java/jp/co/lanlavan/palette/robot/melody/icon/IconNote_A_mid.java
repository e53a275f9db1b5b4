/*
 * Concrete note block with firmware token "O4Ra" and MIDI note 69, the middle of the three A
 * blocks. It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_A_mid extends IconNote {

	public IconNote_A_mid() {
		super();
		this.firmwareNote = "O4Ra";
	}

	public static IconNote_A_mid build() {

		final IconNote_A_mid icon = new IconNote_A_mid();

		// Set here rather than in the constructor, so direct constructor calls keep the base value
		// 65.
		icon.midiNote = 69;
		icon.setText("ラ");

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_A_mid.build();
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
