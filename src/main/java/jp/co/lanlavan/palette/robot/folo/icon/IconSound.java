/*
 * Provides a palette icon that selects one of ten buzzer sounds and writes the matching tone call
 * into the generated code. Its integer value drives two things: appendSnipet turns the value into
 * a tone_* call line, and a change listener set up in the constructor rewrites the label. The
 * constructor is private, so instances come from build, build(UUID) or build4Dock. build adds the
 * up and down buttons that step the value. build4Dock starts from build, then removes the buttons,
 * the label box and the text binding to give a fixed dock version.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDecrease;
import jp.co.lanlavan.palette.icon.ParameterButtonIncrease;

/**
 * "tone()"の音状態を保持するIcon
 *
 */
public class IconSound extends IconWithButton {

	/**
	 * Both buttons are created in build rather than the constructor, so they stay null until build
	 * runs; build4Dock needs them set in order to remove them.
	 */
	private ParameterButtonIncrease upperButton;
	private ParameterButtonDecrease lowerButton;
	/**
	 * Kept as a field so build4Dock can move the drawing down once the label box is gone.
	 */
	private Group buzzer;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Each value from 1 to 10 maps to exactly one call, e.g. value 3 appends tone_OK(); any
		// other value appends nothing.
		if (this.intValueProperty().intValue() == 1) {
			codegen.appendLine("tone_click();\n");
		} else if (this.intValueProperty().intValue() == 2) {
			codegen.appendLine("tone_tick();\n");
		} else if (this.intValueProperty().intValue() == 3) {
			codegen.appendLine("tone_OK();\n");
		} else if (this.intValueProperty().intValue() == 4) {
			codegen.appendLine("tone_NG();\n");
		} else if (this.intValueProperty().intValue() == 5) {
			codegen.appendLine("tone_phone();\n");
		} else if (this.intValueProperty().intValue() == 6) {
			codegen.appendLine("tone_shot();\n");
		} else if (this.intValueProperty().intValue() == 7) {
			codegen.appendLine("tone_check();\n");
		} else if (this.intValueProperty().intValue() == 8) {
			codegen.appendLine("tone_up();\n");
		} else if (this.intValueProperty().intValue() == 9) {
			codegen.appendLine("tone_DoMiSo();\n");
		} else if (this.intValueProperty().intValue() == 10) {
			codegen.appendLine("tone_start();\n");
		}

	}

	/**
	 * Returns a fixed marker instead of the selected number, so the sound reaches the output only
	 * through appendSnipet.
	 */
	@Override
	public String getValueString() {
		return "noValue";
	}

	private IconSound() {
		super();
		iconName = "サウンド\n";

		text.setFont(Font.font("Verdana", 10));
		this.setFill(Color.web("3B3B98"));


		//ブザーの描写
			buzzer = new Group();

			  SVGPath cone = new SVGPath();
			  cone.setContent("M46.905,5.56l-26.59,13.202v5.478l26.59,13.203c0.74,0.366,1.346-0.009,1.346-0.834V6.393\r\n" +
"\t\t\t\tC48.251,5.567,47.646,5.192,46.905,5.56z");
			  cone.setFill(Color.web("#909391"));
			  SVGPath frontBox = new SVGPath();
				frontBox.setContent("M30.429,13.758H18.932c-0.78,0-1.419,0.676-1.419,1.502v12.582c0,0.826,0.639,1.503,1.419,1.503h11.497\r\n" +
"\t\t\t\tV13.758z");
				frontBox.setFill(Color.web("#FFB142"));
				SVGPath frontShadow = new SVGPath();
				frontShadow.setContent("M17.513,27.843c0,0.826,0.639,1.502,1.419,1.502h11.497v-5.636H17.513V27.843z");
				frontShadow.setFill(Color.web("#CC8E35"));
				SVGPath backPanel = new SVGPath();
				backPanel.setContent("M47.6,6.443c0-0.825-0.581-1.2-1.292-0.834l-15.879,8.206v9.843L47.6,27.396V6.443z");
				backPanel.setFill(Color.web("#B2B2B2"));



			  // The paths are added in this order, so where they overlap the later ones paint over
			  // the earlier ones.
			  buzzer.getChildren().addAll(cone, frontBox, frontShadow, backPanel);

			  // Shifts the whole drawing 3 units left as one piece.
			  buzzer.setTranslateX(-3);
			this.getChildren().add(buzzer);




		// A ChangeListener fires only when the value actually changes, and values outside 1 to 10
		// leave the label as it was.
		this.intValueProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(
					ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
				if (newValue.intValue() == 1) {
					IconSound.this.setText("♪1:click");
				} else if (newValue.intValue() == 2) {
					IconSound.this.setText("♪2:tick");
				} else if (newValue.intValue() == 3) {
					IconSound.this.setText("♪3:OK");
				} else if (newValue.intValue() == 4) {
					IconSound.this.setText("♪4:NG");
				} else if (newValue.intValue() == 5) {
					IconSound.this.setText("♪5:calling");
				} else if (newValue.intValue() == 6) {
					IconSound.this.setText("♪6:shot");
				} else if (newValue.intValue() == 7) {
					IconSound.this.setText("♪7:check");
				} else if (newValue.intValue() == 8) {
					IconSound.this.setText("♪8:up");
				} else if (newValue.intValue() == 9) {
					IconSound.this.setText("♪9:DoMiSo");
				} else if (newValue.intValue() == 10) {
					IconSound.this.setText("♪10:folo");
				}
			}
		});
	}

	public static IconSound build() {
		IconSound icon = new IconSound();
		// Set after the constructor has registered the listener, so the label can follow the
		// starting sound, 1.
		icon.setIntValue(1);
		icon.vbox.setTranslateY(18);
		icon.vbox.toFront();

		// The limits 10 and 1 match the highest and lowest values that appendSnipet and the label
		// listener handle.
		icon.upperButton = new ParameterButtonIncrease(icon, 10);
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);

		icon.lowerButton = new ParameterButtonDecrease(icon, 1);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(60);

		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
		// Raised after vbox.toFront, so the buttons end up above both the buzzer drawing and the
		// label box.
		icon.upperButton.toFront();
		icon.lowerButton.toFront();

		return icon;
	}

	public static IconSound build(UUID uuid) {
		IconSound icon = build();
		// Sets the given id on a fully built default icon.
		icon.setUUID(uuid);
		return icon;
	}

	public static IconSound build4Dock() {
		IconSound icon = build();
		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton);
		icon.text.textProperty().unbind();		//textのbindingを解除
		// Moves the buzzer 8 units down, because the label box is removed on the next line.
		icon.buzzer.setTranslateY(8);
		icon.getChildren().remove(icon.vbox);
		return icon;
	}


	/**
	 * Returns a new default icon with value 1, not one with this icon's current value.
	 */
	@Override
	public IconSound getCopy() {
		return build();
	}


	/**
	 * Joins only sideways: left and right return true, up and down return false.
	 */
	@Override
	public boolean isLeftJoinnable() {
		return true;
	}
	@Override
	public boolean isRightJoinnable() {
		return true;
	}
	@Override
	public boolean isUpperJoinnable() {
		return false;
	}
	@Override
	public boolean isDownerJoinnable() {
		return false;
	}


}
