package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

/**
 * Closing piece of the simple block. It takes the indent back and closes the brace opened by
 * IconSimpleBlockHead.
 */
public class IconSimpleBlockLast extends IconCodeBlockLast {

	/**
	 * Set by build(); buildForDock takes this node out of the children but keeps the field
	 * pointing to it.
	 */
	private SVGPath parentCloseMark;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// The indent drops first so the brace lines up with the head's "{".
		codegen.decreaseIndent();
		codegen.appendLine("}\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private so that instances are only made through the build methods.
	 */
	private IconSimpleBlockLast() {

		iconName = "ブロック";

		/* アイコン背面形状 (外枠線) */
		SVGPath svgPath = new SVGPath();
		// This outline mirrors the head's outline so that the two pieces fit together around the
		// enclosed blocks.
		svgPath.setContent("M-8.87-10.39a4.51,4.51,0,0,1,2-6,4.37,4.37,0,0,1,2-.48,4.51,4.51,0,0,1,4,2.48A78,78,0,0,1,4.57,0H57.26A3,3,0,0,1,60,3V57a3,3,0,0,1-3,3H4.57A78.31,78.31,0,0,1-.82,74.43a4.5,4.5,0,0,1-6,2,4.51,4.51,0,0,1-2-6C-3.64,60-.65,45.25-.65,30S-3.64,0-8.87-10.39Z");
		// As in the head, the inherited outline node is removed before the field is replaced, so
		// it does not stay drawn underneath.
		getChildren().remove(iconOutLine);
		iconOutLine = svgPath;
		getChildren().add(svgPath);
		setFill(Color.web("#839192"));
		iconOutLine.setStroke(Color.WHITE);
		// Keeps the outline behind the brace mark added later and behind the inherited children.
		iconOutLine.toBack();
	}

	/**
	 * White closing-brace mark, 60 units high, centred in a 60-wide icon. The head mirrors it.
	 */
	static SVGPath createBraceMark() {
		SVGPath mark = new SVGPath();
		mark.setContent("M35.056,33.56c-0.445,0-0.828,0.072-1.15,0.216c-0.32,0.145-0.58,0.32-0.778,0.529\r\n" +
"\t\t\tc-0.421,0.445-0.631,1.229-0.631,2.354v5.689c0,1.805-0.519,3.256-1.555,4.354c-0.444,0.471-1.006,0.83-1.685,1.08\r\n" +
"\t\t\tc-0.679,0.248-1.5,0.372-2.464,0.372H23.01V43.56h1.966c0.568,0,1.014-0.039,1.335-0.118c0.321-0.078,0.581-0.222,0.779-0.432\r\n" +
"\t\t\tc0.198-0.234,0.347-0.542,0.445-0.922c0.099-0.379,0.148-0.908,0.148-1.589v-5.297c0-0.706,0.086-1.288,0.259-1.746\r\n" +
"\t\t\ts0.389-0.83,0.648-1.118c0.258-0.287,0.536-0.51,0.832-0.667c0.297-0.157,0.568-0.288,0.814-0.393\r\n" +
"\t\t\tc-0.246-0.104-0.518-0.235-0.814-0.392c-0.296-0.158-0.574-0.38-0.832-0.668c-0.26-0.287-0.476-0.66-0.648-1.118\r\n" +
"\t\t\ts-0.259-1.04-0.259-1.746v-5.297c0-0.68-0.05-1.21-0.148-1.589s-0.247-0.688-0.445-0.922c-0.198-0.209-0.458-0.354-0.779-0.432\r\n" +
"\t\t\ts-0.767-0.118-1.335-0.118H23.01v-4.594h3.783c0.964,0,1.785,0.124,2.464,0.373s1.24,0.608,1.685,1.079\r\n" +
"\t\t\tc1.036,1.098,1.555,2.549,1.555,4.354v5.689c0,1.125,0.21,1.908,0.631,2.354c0.198,0.209,0.458,0.386,0.778,0.529\r\n" +
"\t\t\tc0.322,0.145,0.705,0.216,1.15,0.216h1.707v4.563H35.056z");
		mark.setFill(Color.WHITE);
		return mark;
	}

	/**
	 * Builds the closing piece used inside a program, with the white closing-brace mark.
	 */
	public static IconSimpleBlockLast build() {
		IconSimpleBlockLast icon = new IconSimpleBlockLast();

		icon.parentCloseMark = createBraceMark();
		icon.getChildren().add(icon.parentCloseMark);

		return icon;
	}

	/**
	 * Builds the variant shown in the dock: an 80-wide tile split in two, with "{" on the left half
	 * and "}" on the right half.
	 */
	public static IconSimpleBlockLast buildForDock() {
		// The dock tile starts as a full piece, then swaps its text, box, outline and single brace
		// for the split two-half artwork.
		IconSimpleBlockLast icon = IconSimpleBlockLast.build();

		/* 必要のないパーツを除去 */
		icon.getChildren().removeAll(
			icon.text,
			icon.vbox,
			icon.iconOutLine,
			icon.parentCloseMark
		);

		/* 背景オブジェクト */
		SVGPath outline = new SVGPath();
		// The left half spans x 0.5 to 38.75, with a 10-wide notch from y 20 to 40. The right half
		// spans x 42.25 to 80.5, leaving a 3.5 gap between the halves.
		outline.setContent(
			"M0.5,6.5v14h10v20h-10v14c0,3.3,2.701,6,6,6h32.25v-60H6.5C3.201,0.5,0.5,3.2,0.5,6.5z\r\n" +
			"\t\t M74.5,0.5H42.25v60H74.5c3.301,0,6-2.7,6-6v-48C80.5,3.2,77.801,0.5,74.5,0.5z");
		outline.setStroke(Color.WHITE);
		outline.setFill(Color.web("#839192"));
		icon.getChildren().add(outline);
		// The tile background sits behind both brace marks.
		outline.toBack();

		// The brace mark is centred on x 30; each copy is moved to the middle of its half.
		SVGPath openMark = createBraceMark();
		openMark.setScaleX(-1.0);
		// Centre 30 moved by -10 gives x 20, about the middle of the left half (19.6).
		openMark.setTranslateX(-10.0);
		SVGPath closeMark = createBraceMark();
		// Centre 30 moved by 31.5 gives x 61.5, about the middle of the right half (61.4).
		closeMark.setTranslateX(31.5);
		icon.getChildren().addAll(openMark, closeMark);

		// アイコンのサイズ変更
		icon.setMinWidth(80.0);
		icon.setPrefWidth(80.0);
		icon.setMaxWidth(80.0);

		return icon;
	}

	/**
	 * Restores a saved closing piece under its stored UUID.
	 */
	public static IconSimpleBlockLast build(UUID uuid) {
		IconSimpleBlockLast icon = IconSimpleBlockLast.build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * The copy is the in-program variant without a UUID, even when the source was built by
	 * buildForDock().
	 */
	@Override
	public Icon getCopy() {
		return IconSimpleBlockLast.build();
	}
}
