/*
 * Concrete sharp note block with firmware token "O3sRa" and MIDI note 58, one above
 * IconNote_A_low's 57. It offers workspace, dock and UUID-restoring builds.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_A_low_sharp extends IconNote {

	public IconNote_A_low_sharp() {
		super();
		this.firmwareNote = "O3sRa";
	}

	public static IconNote_A_low_sharp build() {

		final IconNote_A_low_sharp icon = new IconNote_A_low_sharp();

		icon.midiNote = 58;
		icon.setText("ラ#⇩");

		// Marks the block as a black key, with a dark fill and a white label so the text stays
		// readable.
		icon.isBlackKey = true;
		icon.setFill(Color.web("#1e272e"));
		icon.text.setFill(Color.WHITE);

		return icon;
	}

	public static IconNote buildForDock() {

		final IconNote icon = IconNote_A_low_sharp.build();
		// A dock icon loses its length path and its buttons.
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
