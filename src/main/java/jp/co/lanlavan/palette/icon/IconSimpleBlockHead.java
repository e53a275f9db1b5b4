package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

/**
 * Head piece of the simple (foldable grouping) block. It only opens a brace, so the enclosed icons
 * run in place as one group.
 */
public class IconSimpleBlockHead extends IconCodeBlockHead {

	/**
	 * Set only in build(). Since the constructor is private, every instance made by this class has
	 * the mark.
	 */
	private SVGPath parentOpenMark;

	/**
	 * Opens the brace and indents, so the enclosed lines nest inside it.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine("{\n");
		codegen.increaseIndent();
	}

	/**
	 * A grouping brace yields no value, so it returns the placeholder string.
	 */
	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private so that instances are only made through build().
	 */
	private IconSimpleBlockHead() {

		iconName = "ブロック";

		/* アイコン背面形状 (外枠線) */
		SVGPath svgPath = new SVGPath();
		svgPath.setContent("M68.87,70.39a4.51,4.51,0,0,1-2,6,4.37,4.37,0,0,1-2,.48,4.51,4.51,0,0,1-4-2.48A78,78,0,0,1,55.43,60H2.74A3,3,0,0,1,0,57V3A3,3,0,0,1,3,0H55.43a78.31,78.31,0,0,1,5.39-14.43,4.5,4.5,0,0,1,6-2,4.51,4.51,0,0,1,2,6C63.64,0,60.65,14.75,60.65,30S63.64,60,68.87,70.39Z");
		// The inherited outline node is taken out of the children before the field is replaced.
		getChildren().remove(iconOutLine);
		iconOutLine = svgPath;
		getChildren().add(svgPath);
		setFill(Color.web("#839192"));
		iconOutLine.setStroke(Color.WHITE);
		// toBack keeps the replacement outline under the children the superclass has already
		// added, and under the brace mark added later in build().
		iconOutLine.toBack();
	}

	/**
	 * Builds the head piece with the white opening-brace mark over the outline.
	 */
	public static IconSimpleBlockHead build() {
		IconSimpleBlockHead icon = new IconSimpleBlockHead();

		// The closing piece's brace mirrored on its own centre, so it reads as "{".
		icon.parentOpenMark = IconSimpleBlockLast.createBraceMark();
		icon.parentOpenMark.setScaleX(-1.0);
		icon.getChildren().add(icon.parentOpenMark);

		return icon;
	}

	/**
	 * Same as build(), but restores a given UUID, so a saved piece keeps its identity.
	 */
	public static IconSimpleBlockHead build(UUID uuid) {
		IconSimpleBlockHead icon = IconSimpleBlockHead.build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * The copy is a fresh, unfolded piece without this piece's UUID.
	 */
	@Override
	public Icon getCopy() {
		return IconSimpleBlockHead.build();
	}
}
