/*
 * Defines the base for every draggable block icon: a 60 by 60 JavaFX Pane drawn as a rounded
 * violet rectangle with centred white text. Each icon holds typed value properties and a random
 * UUID. It also keeps references to its neighbours (next/previous, upper/downer, inner/outer) and
 * to the head and last icon of the block it belongs to. drawJoint reads those references to pick
 * and place a right-hand Joint in the shared WorkSpace. The mouse handlers move either one icon or
 * a whole block, and they work as a sequence. Press records each moved icon's origin, drag adds
 * the pointer offset to that origin, and release restores effects, opacity and the mouse
 * transparency of SwitchBoard and Dock.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Pos;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.WorkSpace;

/**
 * Subclasses supply code generation (appendSnipet), copying, the value string and the four join
 * rules. This class keeps the shared geometry, linking and drag behaviour.
 */
public abstract class Icon extends Pane {

	//-----------------------------------------------------------
	// Parameters
	//-----------------------------------------------------------

	/**
	 * Basic Parameter
	 */
	public final static int ICON_HEIGHT = 60;
	/**
	 * Both sizes are used for the min, pref and max size in the constructor, so the Pane starts
	 * fixed at 60 by 60.
	 */
	public final static int ICON_WIDTH = 60;

	/**
	 * 隣接したブロック間のスペース
	 */
	public static final int ICON_SPACE = 30;

	/**
	 * ドックに配置されたアイコン間のスペース
	 */
	public static final int ICON_SPACE_IN_DOCK = 10;

	/**
	 * ジョイントの色設定
	 */
	public static  Color JOINT_COLOR = Color.LIGHTGREY;

	/**
	 * アイコンの幅高さプロパティ
	 */
	protected SimpleDoubleProperty widthProperty;
	/**
	 * Both start at ICON_WIDTH/ICON_HEIGHT. drawJoint and the getIcon* getters read these
	 * properties, not the Pane's layout size.
	 */
	protected SimpleDoubleProperty heightProperty;

	/**
	 * ドラッグ時の座標保持用
	 */
	protected double orgTranslateX, orgTranslateY, orgSceneX, orgSceneY;

	/**
	 * Dockへいどする際のずれ幅調整用
	 */
	public static double mousePositionWithinIconX, mousePositionWithinIconY;

	/**
	 * アイコンの値保持用
	 */
	private SimpleStringProperty stringValueProperty;
	/**
	 * Each icon carries one property per value type; the getters and setters below only delegate
	 * to them.
	 */
	private SimpleIntegerProperty intValueProperty;
	private SimpleBooleanProperty boolValueProperty;
	private SimpleDoubleProperty doubleValueProperty;
	private SimpleObjectProperty<byte[]> byteArrayProperty;

	/**
	 * ユーザーに表示するアイコン名
	 */
	protected String iconName = "";

	/**
	 * DOCK上にあるアイコンかどうかのフラグ
	 */
	protected boolean isOnDock = false;

	/**
	 * DOCK上のアイコンをドラッグ中かどうかのフラグ
	 */
	protected boolean isBeingDragedOnDock = false;

	/**
	 * アイコンごとの固有TagにUUIDを登録
	 */
	private UUID uuid;

	/**
	 * アイコンの本体
	 */
	protected Shape iconOutLine;

	/**
	 * Public so other classes can set the label directly; setText writes to this same node.
	 */
	public Text text;
	public VBox vbox;

	/**
	 * ジョイント
	 */
	public Joint jointRight, jointUpper, jointLower;

	// ドロップシャドウの設定
	protected DropShadow dropShadow;

	//-----------------------------------------------------------
	// つながり
	//-----------------------------------------------------------

	/**
	 * ordinaly blocks
	 * 表示はこのブロックをつなげていく
	 */
	private Icon next;
	/**
	 * Links of the ordinary chain; drawJoint and the drag loops walk next/previous.
	 */
	private Icon previous;

	/**
	 * 上（外）へつなげる場合
	 */
	private Icon upperNext;

	/**
	 * 下（外）へつなげる場合
	 */
	private Icon downerNext;

	/**
	 * ブロックの先頭と末尾
	 */
	private Icon blockHead;
	/**
	 * The drag and release loops stop when they reach this icon. That makes it the end marker for
	 * moving a whole block.
	 */
	protected Icon blockLast;

	/**
	 * 2way block
	 */
	private Icon twoWayBlockHead;
	private Icon twoWayBlockLast;

	/**
	 * 上（外）につながるブロック
	 */
	private Icon upperBlockHead, upperBlockLast;

	/**
	 * 下（外）につながるブロック
	 */
	private Icon downerBlockHead, downerBlockLast;

	/**
	 * 2way blocks
	 */
	private Icon outer;
	/**
	 * When set, inner is moved together with this icon during a drag. The press handler records
	 * its origin first.
	 */
	protected Icon inner;

	/**
	 * 右側のジョイントのりしろ幅
	 */
	private double rightHandLength = 90;


	/**
	 * コンストラクタ
	 */
	protected Icon() {

		// Each new icon gets a random identity; setUUID can overwrite it.
		uuid = UUID.randomUUID();
		this.setMinWidth(ICON_WIDTH);
		this.setMinHeight(ICON_HEIGHT);
		this.setPrefWidth(ICON_WIDTH);
		this.setPrefHeight(ICON_HEIGHT);
		this.setMaxWidth(ICON_WIDTH);
		this.setMaxHeight(ICON_HEIGHT);
		// Mouse picking follows the drawn shapes instead of the rectangular bounds, so empty parts
		// of the Pane do not catch clicks.
		this.setPickOnBounds(false);

		widthProperty = new SimpleDoubleProperty();
		widthProperty.set(ICON_WIDTH);
		heightProperty = new SimpleDoubleProperty();
		heightProperty.set(ICON_HEIGHT);
		stringValueProperty = new SimpleStringProperty();
		intValueProperty = new SimpleIntegerProperty();
		boolValueProperty = new SimpleBooleanProperty();
		doubleValueProperty = new SimpleDoubleProperty();
		byteArrayProperty = new SimpleObjectProperty<>();

		// The outline is kept as a Shape; setFill and getFill act on it rather than on the Pane.
		Rectangle rect = new Rectangle();
		rect.setWidth(ICON_WIDTH);
		rect.setHeight(ICON_HEIGHT);
		rect.setArcHeight(6);
		rect.setArcWidth(6);
		iconOutLine = rect;
		iconOutLine.setFill(Color.VIOLET);

		iconOutLine.setStroke(JOINT_COLOR);
		this.getChildren().add(iconOutLine);

		text = new Text();
		text.setFont(Font.font("Verdana", 20));
		text.setFill(Color.WHITE);

		// textを中央に揃えるvbox
		vbox = new VBox();
		// The box has the same preferred size as the icon, so the centred alignment puts the text
		// in the middle of the outline.
		vbox.setPrefHeight(ICON_HEIGHT);
		vbox.setPrefWidth(ICON_WIDTH);
		vbox.setAlignment(Pos.CENTER);
		vbox.getChildren().add(text);
		this.getChildren().add(vbox);

		// ドロップシャドウの設定
		dropShadow = new DropShadow();
		// Built once per icon and applied only while dragging (setDropShadow); release clears it
		// with removeDropShadow.
		dropShadow.setRadius(10.0);
		dropShadow.setOffsetX(5.0);
		dropShadow.setOffsetY(5.0);
		dropShadow.setColor(Color.color(0.1, 0.1, 0.1));

		// Each handler delegates to a protected method, so subclasses can override a step without
		// re-registering listeners.
		this.setOnMousePressed(event -> 
			mousePressedEventHandler(event));

		//マウスがリリースされたときの挙動を定義
		this.setOnMouseReleased(event -> 
			mouseReleasedEventHandler(event));

		// ドラッグされているときの挙動を定義
		this.setOnMouseDragged(event ->
			mouseDraggedEventHandler(event));

		this.setOnMouseDragReleased(event ->
			mouseDragReleasedEventHandler(event));

		// クリックイベントは消費する
		this.setOnMouseClicked(event -> event.consume());

		// Only a draggable icon under the primary button starts a full press-drag-release gesture,
		// so that JavaFX delivers mouse drag events to other nodes. The triggering event is stored
		// in WorkSpace.beingDragged.
		this.setOnDragDetected(event -> {
			if(!isDraggable()) {
				event.consume();
				return;
			}

			if(event.getButton() != MouseButton.PRIMARY) {
				event.consume();
				return;
			}
			startFullDrag();
			WorkSpace.getInstance().beingDragged = event ;
		});
	}

	/**********************************************************
	 * コンパイル用
	 **********************************************************/

	/**
	 * Appends items' snipet
	 *
	 * @param code
	 */
	public abstract void appendSnipet(CodeGen code);

	//-----------------------------------------------------------
	// 接続関連メソッド
	//-----------------------------------------------------------

	public void drawJoint() {

		// (1) 接続条件をチェック
		if (outer != null) {
			// The joint type is chosen from this icon and its next. An icon with an outer gets a
			// none-joint that is not added to the WorkSpace. A NumOutput feeding a NumInput, or a
			// BoolOutput feeding a BoolInput, gets a matching connector. Any other mix of value
			// types gets an alert joint. Branch statements are checked against an enclosing loop.
			// Everything else gets a plain joint.
			jointRight = Joint.buildNone(); // neverJoin

		}
		// Icon next が numInput
		else if ((this instanceof NumOutput) && (getNext() instanceof NumInput)) {
			// The joint length is rightHandLength minus the icon width, e.g. 90 - 60 = 30. Later
			// branches also assume getNext() is set, because they call getNext().toFront().
			jointRight = Joint.buildConnectNum(
					rightHandLength - widthProperty.get(), 10, JOINT_COLOR);
			WorkSpace.getInstance().getChildren().add(jointRight);
			toFront();
			getNext().toFront();

			// With default sizes the joint starts 8 past the right edge (orgTranslateX + 68). Its
			// Y is orgTranslateY + 60 / 2 - 5 = orgTranslateY + 25.
			jointRight.setTranslateX(orgTranslateX + widthProperty.doubleValue() + 8.0);
			//括弧の開きあわせ
			jointRight.setTranslateY(orgTranslateY + heightProperty.get() / 2.0 - 5.0);
			// Storing the placed position as the joint's origin lets the drag handler later move
			// it by an offset from this base.
			jointRight.setOrgTranslateX(jointRight.getTranslateX());
			jointRight.setOrgTranslateY(jointRight.getTranslateY());

		}
		// Icon next が boolInput
		else if ((this instanceof BoolOutput) && (getNext() instanceof BoolInput)) {
			// The bool connector uses the same length as the number connector but sits 10 past the
			// right edge instead of 8.
			jointRight = Joint.buildConnectBool(
					rightHandLength - widthProperty.get(), 10, JOINT_COLOR);
			WorkSpace.getInstance().getChildren().add(jointRight);
			toFront();
			getNext().toFront();

			jointRight.setTranslateX(orgTranslateX + widthProperty.doubleValue() + 10.0);
			jointRight.setTranslateY(orgTranslateY + heightProperty.get() / 2.0 - 5.0);
			jointRight.setOrgTranslateX(jointRight.getTranslateX());
			jointRight.setOrgTranslateY(jointRight.getTranslateY());

		}
		// bool と　Num かぶっている場合
		else if ((this instanceof BoolOutput) 
				|| (this instanceof NumOutput) 
				|| (getNext() instanceof BoolInput)
				|| (getNext() instanceof NumInput)) {

			// Reached when only one side of the link is a bool or number type, or when the two
			// types differ. Such links get an alert joint.
			jointRight = Joint.buildAlart(
					rightHandLength - widthProperty.get(), 10, JOINT_COLOR);
			WorkSpace.getInstance().getChildren().add(jointRight);
			toFront();
			getNext().toFront();

			//2wayのブロックヘッドでブロック検知をブロックしてしまうからthisをで手前に移動する
			if (this instanceof IconTwoWayBlockLast) {
				blockHead.toFront();
			}

			jointRight.setTranslateX(orgTranslateX + widthProperty.doubleValue());
			jointRight.setTranslateY(orgTranslateY + heightProperty.get() / 2.0 - 5.0);
			jointRight.setOrgTranslateX(jointRight.getTranslateX());
			jointRight.setOrgTranslateY(jointRight.getTranslateY());
		}
		// Cond -> break -> loop | ロジックを通して  loop には接続可能
		// 1.　this が branchStatement の場合　this から遡る
		// 2.  next が branchStatement の場合　next から遡る
		else if ((this instanceof IconBranchStatement) | (getNext() instanceof IconBranchStatement)) {
			// tmpBreakIcon stays fixed at the branch statement while tmpIcon walks back through
			// previous links. The walk ends at the root start, or at a loop head for which
			// IconUtil.isABorder accepts the branch statement and that loop's block last.
			Icon tmpBreakIcon, tmpIcon;
			if ((this instanceof IconBranchStatement)) {
				tmpBreakIcon = this;
				tmpIcon = this;
			} else {
				tmpBreakIcon = this.getNext();
				tmpIcon = this.getNext();
			}

			while (true) {
				if (tmpIcon instanceof IconRootStart) {
					break;
				} else if (tmpIcon instanceof IconLoopBlockHead) {

					//breakの入っているブロックの末尾を取得
					IconLoopBlockHead tmpIconBlockHead = (IconLoopBlockHead) tmpIcon;
					if (IconUtil.isABorder(tmpBreakIcon, tmpIconBlockHead.getBlockLast())) {
						break;
					} else {
						tmpIcon = tmpIcon.getPrevious();
					}
				} else {
					tmpIcon = tmpIcon.getPrevious();
				}
			}
			if (tmpIcon instanceof IconLoopBlockHead) {
				// Stopping on a loop head means the branch statement sits in a loop, so a plain
				// joint is drawn. Stopping on the root start gives an alert joint.
				jointRight = new Joint(rightHandLength - widthProperty.get(), 10, JOINT_COLOR);

			} else {
				jointRight = Joint.buildAlart(
						rightHandLength - widthProperty.get(), 10, JOINT_COLOR);
			}

			WorkSpace.getInstance().getChildren().add(jointRight);
			toFront();
			getNext().toFront();

			//2wayのブロックヘッドでブロック検知をブロックしてしまうからthisをで手前に移動する
			if (this instanceof IconTwoWayBlockLast) {
				blockHead.toFront();
			}

			jointRight.setTranslateX(orgTranslateX + widthProperty.doubleValue());
			jointRight.setTranslateY(orgTranslateY + heightProperty.get() / 2.0 - 5.0);
			jointRight.setOrgTranslateX(jointRight.getTranslateX());
			jointRight.setOrgTranslateY(jointRight.getTranslateY());
		} else {
			// The default joint is the plain one, placed flush against the right edge.
			jointRight = new Joint(rightHandLength - widthProperty.get(), 10, JOINT_COLOR);
			WorkSpace.getInstance().getChildren().add(jointRight);
			toFront();
			getNext().toFront();

			//2wayのブロックヘッドでブロック検知をブロックしてしまうからthisをで手前に移動する
			if (this instanceof IconTwoWayBlockLast) {
				blockHead.toFront();
			}

			jointRight.setTranslateX(orgTranslateX + widthProperty.doubleValue());
			jointRight.setTranslateY(orgTranslateY + heightProperty.get() / 2.0 - 5.0);
			jointRight.setOrgTranslateX(jointRight.getTranslateX());
			jointRight.setOrgTranslateY(jointRight.getTranslateY());
		}
	}

	/**********************************************************
	 * 	  Getter 
	 **********************************************************/

	public String getIconName() {
		// Set by subclasses through the protected field; starts as an empty string.
		return iconName;
	}

	public Icon getBlockHead() {
		return blockHead;
	}

	public Icon getBlockLast() {
		return blockLast;
	}

	/**
	 * Subclasses decide how much of an icon's state a copy carries.
	 */
	public abstract Icon getCopy();

	public Icon getLowerBlockHead() {
		return downerBlockHead;
	}

	public Icon getDownerBlockLast() {
		return downerBlockLast;
	}

	public Icon getDownerNext() {
		return downerNext;
	}

	public double getIconHeight() {
		return heightProperty.get();
	}

	/**
	 * @return　double　iconUpperHeight
	 */
	public double getIconUpperHeight() {
		// Both halves return height / 2, e.g. 30 and 30 for a 60-high icon, so the upper and lower
		// halves are always equal here.
		return this.heightProperty.get() / 2;
	}

	/**
	 * @return　double　iconLowerHeight
	 */
	public double getIconLowerHeight() {
		return this.heightProperty.get() / 2;
	}

	public double getIconWidth() {
		return widthProperty.doubleValue();
	}

	public Icon getInner() {
		return inner;
	}

	public Icon getNext() {
		return next;
	}

	public double getOrgTranslateX() {
		return orgTranslateX;
	}

	public double getOrgTranslateY() {
		return orgTranslateY;
	}

	public Icon getOuter() {
		return outer;
	}

	public Icon getPrevious() {
		return previous;
	}

	/**
	 * @return　rightHandLength
	 */
	public double getRightHandLength() {
		// Changing this length only affects joints drawn by later drawJoint calls, because the
		// length is read when the Joint is built.
		return rightHandLength;
	}

	public void setRightHandLength(double rightHandLength) {
		this.rightHandLength = rightHandLength;
	}

	//各種プロパティ
	public final SimpleBooleanProperty boolValueProperty() {
		return boolValueProperty;
	}

	public final boolean getBoolValue() {
		return boolValueProperty.get();
	}

	public void setBoolValue(boolean boolValue) {
		boolValueProperty.set(boolValue);
	}

	public final SimpleIntegerProperty intValueProperty() {
		return intValueProperty;
	}

	public final int getIntValue() {
		return intValueProperty.getValue();
	}

	public final void setIntValue(int intValue) {
		intValueProperty.set(intValue);
	}

	public final SimpleDoubleProperty doubleValueProperty() {
		return doubleValueProperty;
	}

	public final double getDoubleValue() {
		return doubleValueProperty.getValue();
	}

	public final void setDoubleValue(double value) {
		doubleValueProperty.set(value);
	}

	public final SimpleStringProperty stringValueProperty() {
		return stringValueProperty;
	}

	public final String getStringValue() {
		return stringValueProperty.getValue();
	}

	public void setStringValue(String value) {
		stringValueProperty.set(value);
	}

	public final SimpleObjectProperty<byte[]> byteArrayProperty() {
		return byteArrayProperty;
	}

	/**
	 * Stores the given array reference in the property; no getter for the plain value exists here.
	 */
	public void setbyteArray(byte[] byteArray) {
		byteArrayProperty.set(byteArray);
	}

	public Icon getTwoWayBlockHead() {
		return twoWayBlockHead;
	}

	public Icon getTwoWayBlockLast() {
		return twoWayBlockLast;
	}

	public Icon getUpperBlockHead() {
		return upperBlockHead;
	}

	public Icon getUpperBlockLast() {
		return upperBlockLast;
	}

	public Icon getUpperNext() {
		return upperNext;
	}

	/**
	 * @return UUID
	 */
	public UUID getUUID() {
		return uuid;
	}

	public abstract String getValueString();

	/**
	 * @return true: error, false: no error
	 */
	public boolean hasError() {
		// The joint is drawn lazily, so asking for an error can add a joint node to the WorkSpace
		// as a side effect. The result is that joint's error flag, or false while jointRight is
		// still null.
		if (jointRight == null) {
			drawJoint();
		}
		if (jointRight != null) {
			return jointRight.error;
		} else {
			return false;
		}
	}

	/**
	 * bool値のインナーアイコンをもつIconかどうか
	 * @return boolean
	 */
	public boolean hasInnerIcon_bool() {
		// These capability flags default to false; subclasses that hold inner icons or constant
		// bindings return true.
		return false;
	}

	/**
	 * 数値のインナーアイコンをもつIconかどうか
	 * @return boolean
	 */
	public boolean hasInnerIcon_num() {
		return false;
	}

	/**
	 * 定数としてバインドしてあるかどうか
	 */
	public boolean isConstBoolOutput() {
		return false;
	}

	public boolean isConstNumOutput() {
		return false;
	}

	public abstract boolean isDownerJoinnable();

	/**
	 * Is draggable?
	 * @return boolean
	 */
	public boolean isDraggable() {
		// Checked by the press, drag, drag-release and drag-detected handlers; returning false
		// leaves the icon in place.
		return true;
	}

	public abstract boolean isLeftJoinnable();

	/**
	 * このアイコンがドック上のアイコンかどうかを返す
	 * @return boolean
	 */
	public boolean isOnDock() {
		return isOnDock;
	}

	public void setOnDock() {
		isOnDock = true;
	}

	public abstract boolean isRightJoinnable();

	/**
	 * Like the other is* flags here, this default is meant to be overridden by the matching
	 * subclass.
	 */
	public boolean isRootHead() {
		return false;
	}

	public boolean isTwoWayBlockHead() {
		return false;
	}

	/**
	 * このアイコンが自身のブロックの最後尾のアイコンかどうかを返す
	 */
	public boolean isTwoWayBlockLast() {
		return false;
	}

	public abstract boolean isUpperJoinnable();

	/*
	 * Event Handler
	 */

	
	protected void mouseDraggedEventHandler(MouseEvent event) {

		// Any button other than the primary is consumed and ignored, so only left-drags move
		// icons.
		if(event.getButton() != MouseButton.PRIMARY) {
			event.consume();
			return ;
		}

		// ドック上でないアイコンはイベントを消費する
		if (!isOnDock) {
			// Off-dock drags are consumed here, while dock drags keep going to parent handlers.
			event.consume();
		}

		if (isBeingDragedOnDock) {
			// Dock-drag mode lasts while the pointer stays within the dock's height plus 5 of the
			// scene bottom. With an 800-high scene and a 100-high dock, a pointer at sceneY 720
			// gives 80 < 105 and stays in dock mode. A pointer at 600 gives 200, which ends it.
			if (getScene().getHeight() - event.getSceneY() < Dock
					.getInstance().getHeight() + 5) {
			} else {
				isBeingDragedOnDock = false;
			}
		}

		// ドックからドロップするとき
		if (isBeingDragedOnDock) {
			// 位置を調整する
			// 上下左右に移動しないようにする
			setTranslateY(orgTranslateY + event.getSceneY() - orgSceneY);
			orgSceneX = event.getSceneX();
			//  マウスに合わせてTranslateXを調整する
			Dock.getInstance().setTranslateX(
					Dock.getInstance().getTranslateX()
							+ (event.getSceneX() - orgSceneX));
			// UIのレイアウトに合わせて 折りたたみボタンの位置を調整する
			Dock.getInstance().foldingButton.setTranslateX(Dock
					.getInstance().foldingButton.orgTranslateX
					- (event.getSceneX() - orgSceneX));
			Dock.getInstance().foldingButton.orgTranslateX = Dock
					.getInstance().foldingButton.getTranslateX();

			return;
		}
		event.consume();

		// draggable = false のアイコンはここからはドラッグさせない
		if (!isDraggable())
			return;
		// Reached only for draggable icons outside dock mode. The shadow marks the icon being
		// moved.
		setDropShadow();

		// (2) ブロックの移動
		// すべてのブロックオブジェクトの座標をセットし直す
		if (this instanceof IconBlockHead
				|| ((this instanceof IconTwoWayBlockLast) && !isOnDock())
				|| 
				((this instanceof IconCodeBlockLast) 
						&& !isOnDock && this.blockHead.getBoolValue())) {

			// A whole block moves when the drag starts on a block head. It also moves for an
			// off-dock two-way block last, or an off-dock code block last whose head's boolValue
			// is true. The loop then runs from the head to that last icon.
			Icon tmpIcon, tmpIcon_last;
			if (this instanceof IconTwoWayBlockLast 
					|| this instanceof IconCodeBlockLast) {
				tmpIcon = blockHead;
				tmpIcon.setDropShadow();
				tmpIcon_last = this;
			} else {
				tmpIcon = this;
				tmpIcon_last = blockLast;
			}

			while (true) {
				// Offsets are taken from each icon's own press origin. For example, a press at
				// sceneX 100, a drag to 160 and a parent scaleX of 2 add 30 to its translateX.
				double offsetX = event.getSceneX() - tmpIcon.orgSceneX;
				double offsetY = event.getSceneY() - tmpIcon.orgSceneY;
				tmpIcon.setTranslateX(tmpIcon.orgTranslateX
						+ offsetX / getParent().getScaleX());
				tmpIcon.setTranslateY(tmpIcon.orgTranslateY
						+ offsetY / getParent().getScaleX());

				// OneWayBlockHeadにはblockIndicator がある
				if (tmpIcon instanceof IconOneWayBlockHead) {
					IconOneWayBlockHead tmpOneWayBlockHead = (IconOneWayBlockHead) tmpIcon;
					tmpOneWayBlockHead.blockIndicator
					.setTranslateX(tmpOneWayBlockHead.blockIndicator_orgTranslateX
							+ offsetX
							/ getParent().getScaleX());
					tmpOneWayBlockHead.blockIndicator
					.setTranslateY(tmpOneWayBlockHead.blockIndicator_orgTranslateY
							+ offsetY
							/ getParent().getScaleY());

					// イベント元が自身のときは blockIndicator にドロップシャドウを適用する
					if (event.getSource() == tmpIcon) {
						// The icon that received the event gets the shadow on its indicator and is
						// raised above the others.
						tmpOneWayBlockHead.blockIndicator
						.setEffect(dropShadow);
						tmpOneWayBlockHead.toFront();
					}
					// CodeBlockHead で、そのアイコンのブロックが開いてる場合（boolValue = true）
					// ブロックのエフェクトを操作する。
					else if (tmpIcon instanceof IconCodeBlockHead
							&& tmpIcon.getBoolValue()) {
						// イベント元のアイコンが、このアイコンか、最後尾のアイコンの場合
						if (tmpIcon == event.getSource()
								|| tmpIcon_last == event.getSource()) {
							tmpOneWayBlockHead.blockIndicator
							.setEffect(dropShadow);
							tmpOneWayBlockHead.toFront();
						}
						// それ以外は blockIndicator を半透明にする
					} else {
						// A one-way head that is not the event source and not an open code block
						// head shows its indicator at half opacity.
						tmpOneWayBlockHead.blockIndicator
						.setOpacity(0.5);
					}
				}

				// ブロック内部のアイコンの影響面
				if (tmpIcon.inner != null) {
					// The inner icon follows its owner by the same offset and is dimmed while the
					// block moves.
					tmpIcon.inner
					.setTranslateX(tmpIcon.inner.orgTranslateX
							+ offsetX
							/ getParent().getScaleX());
					tmpIcon.inner
					.setTranslateY(tmpIcon.inner.orgTranslateY
							+ offsetY
							/ getParent().getScaleY());
					tmpIcon.inner.setOpacity(0.5);
				}

				// ジョイントの影響面
				if (tmpIcon.jointRight != null
						&& tmpIcon != tmpIcon_last) {
					// The last icon's right joint is skipped, so it is neither moved nor dimmed
					// here.
					tmpIcon.jointRight
					.setTranslateX(tmpIcon.jointRight.orgTranslateX
							+ offsetX
							/ getParent().getScaleX());
					tmpIcon.jointRight
					.setTranslateY(tmpIcon.jointRight.orgTranslateY
							+ offsetY
							/ getParent().getScaleY());
					tmpIcon.jointRight.setOpacity(0.5);
				}

				if (tmpIcon.jointUpper != null) {
					tmpIcon.jointUpper
					.setTranslateX(tmpIcon.jointUpper.orgTranslateX
							+ offsetX
							/ getParent().getScaleX());
					tmpIcon.jointUpper
					.setTranslateY(tmpIcon.jointUpper.orgTranslateY
							+ offsetY
							/ getParent().getScaleY());
					tmpIcon.jointUpper.setOpacity(0.5);
				}

				if (tmpIcon.jointLower != null) {
					tmpIcon.jointLower
					.setTranslateX(tmpIcon.jointLower.orgTranslateX
							+ offsetX
							/ getParent().getScaleX());
					tmpIcon.jointLower
					.setTranslateY(tmpIcon.jointLower.orgTranslateY
							+ offsetY
							/ getParent().getScaleY());
					tmpIcon.jointLower.setOpacity(0.5);
				}

				// 先頭・自身・末尾以外のアイコンは半透明に
				if (tmpIcon != blockHead && tmpIcon != this
						&& tmpIcon != tmpIcon_last) {
					// For example, in a block of head, A, B and last dragged from the head, only A
					// and B are dimmed.
					tmpIcon.setOpacity(0.5);
				}

				if (tmpIcon == tmpIcon_last) {
					break;
				}

				// 中括弧が開いてる場合は、その中のアイコンをチェックするため、BlockElementへ
				// 閉じてる場合、または中括弧のないアイコンの場合は、そのまま次の要素へ
				if (tmpIcon instanceof IconCodeBlockHead
						&& tmpIcon.getBoolValue()) {
					// An open code block head (boolValue true) jumps straight to its own
					// blockLast, skipping the icons between them.
					tmpIcon = tmpIcon.blockLast;
				} else {
					tmpIcon = tmpIcon.next;
				}
			}

			// Block drags end here so the single-icon move below is not applied on top.
			return; // ブロックのときはここで終了

		}

		// (3) ドラッグのときのアイコンの移動
		double offsetX = event.getSceneX() - orgSceneX;
		double offsetY = event.getSceneY() - orgSceneY;
		// For a single icon, the same origin-plus-scaled-offset rule moves only this icon and its
		// inner.
		setTranslateX(orgTranslateX + offsetX / getParent().getScaleX());
		setTranslateY(orgTranslateY + offsetY / getParent().getScaleX());

		// inner が存在する時はinnerも一緒に動かす
		if (inner != null) {
			inner.setTranslateX(inner.orgTranslateX + offsetX
					/ getParent().getScaleX());
			inner.setTranslateY(inner.orgTranslateY + offsetY
					/ getParent().getScaleY());
		}
	}

	/**
	 * Beyond ignoring non-primary buttons, this handler does nothing. Subclasses can override it
	 * to react when a full drag ends over the icon.
	 */
	protected void mouseDragReleasedEventHandler(MouseEvent event) {
		if(event.getButton() != MouseButton.PRIMARY) {
			event.consume();
			return ;
		}

		// draggable = false のアイコンはここからはドラッグさせない
		if (!isDraggable())
			return;

	}

	/**
	 * Press must run before drag, because it records the origins that the drag handler offsets
	 * from.
	 */
	protected void mousePressedEventHandler(MouseEvent event) {
		if(event.getButton() != MouseButton.PRIMARY) {
			event.consume();
			return ;
		}
		// (1) ドラッグ可否チェック
		// ドラッグ不可のときは何もしない
		if (!isDraggable())
			return;

		// (2) 共通の処理（ドラッグ可能ならやる）
		// オフセット（アイコンの並行移動　対応策）
		mousePositionWithinIconX = event.getX();
		// These statics are shared by all icons, so they hold the grab point of the most recent
		// press only.
		mousePositionWithinIconY = event.getY();
		event.setDragDetect(true);
		// SwitchBoard and Dock ignore the mouse until the release handler turns this off again.
		SwitchBoard.getInstance().setMouseTransparent(true); 
		Dock.getInstance().setMouseTransparent(true); 
		// ドック上のアイコンの場合
		if (isOnDock) {
			// An icon pressed on the dock starts in dock-drag mode, which the drag handler ends
			// once the pointer leaves the dock area.
			isBeingDragedOnDock = true; // ドック上でドラッグ中であることを示す
		}

		// (2) orgSceneX,Y の更新
		// blockの場合は　blockを構成する全部のアイコン情報を一度に更新
		// ブロック以外の場合は、オブジェクト1つだけ更新する
		if (this instanceof IconBlockHead
				|| ((this instanceof IconTwoWayBlockLast) && !isOnDock())
				|| ((this instanceof IconBlockLast) && !isOnDock())) {

			// This choice matches the drag handler's block condition, except that any off-dock
			// IconBlockLast counts here. A block last starts the walk from its blockHead.
			Icon tmpIcon = this;
			Icon lastIcon;
			if (this instanceof IconBlockLast) {
				tmpIcon = this.blockHead;
				lastIcon = this;
			} else {
				lastIcon = this.blockLast;
			}
			while (true) {
				// Raising each icon in walk order leaves later icons of the block on top of
				// earlier ones.
				tmpIcon.toFront();
				tmpIcon.orgSceneX = event.getSceneX();
				tmpIcon.orgSceneY = event.getSceneY();
				tmpIcon.orgTranslateX = tmpIcon.getTranslateX();
				tmpIcon.orgTranslateY = tmpIcon.getTranslateY();

				// inner が存在する時はinnerも一緒に処理
				if (tmpIcon.inner != null) {
					tmpIcon.inner.orgSceneX = event.getSceneX();
					tmpIcon.inner.orgSceneY = event.getSceneY();
					tmpIcon.inner.orgTranslateX = tmpIcon.inner
							.getTranslateX();
					tmpIcon.inner.orgTranslateY = tmpIcon.inner
							.getTranslateY();
				}

				// blockIndicatorを持っているとき 
				if (tmpIcon instanceof IconOneWayBlockHead) {
					IconOneWayBlockHead tmpOneBlockHead = (IconOneWayBlockHead) tmpIcon;
					// One-way heads keep separate origins for their indicator, so the drag handler
					// can move it with them.
					tmpOneBlockHead.blockIndicator_orgSceneX = event
							.getSceneX();
					tmpOneBlockHead.blockIndicator_orgSceneY = event
							.getSceneY();
					tmpOneBlockHead.blockIndicator_orgTranslateX = tmpOneBlockHead.blockIndicator
							.getTranslateX();
					tmpOneBlockHead.blockIndicator_orgTranslateY = tmpOneBlockHead.blockIndicator
							.getTranslateY();

					tmpOneBlockHead.blockIndicator.toFront();
					tmpOneBlockHead.toFront();
				}

				if (tmpIcon == lastIcon) {
					break;
				}
				// 中括弧が開いてる場合は、その中のアイコンをチェックするため、BlockElementへ
				// 閉じてる場合、または中括弧のないアイコンの場合は、そのまま次の要素へ
				if (tmpIcon instanceof IconCodeBlockHead
						&& tmpIcon.getBoolValue()) {
					// Open code block heads jump to their blockLast, mirroring the drag loop so
					// both handlers visit the same icons.
					tmpIcon = tmpIcon.getBlockLast();
				} else {
					tmpIcon = tmpIcon.next;
				}
			}

			// blockでない場合はオブジェクト1つを処理する
		} else {
			// A lone icon records only its own origin and its inner's origin before being raised.
			orgSceneX = event.getSceneX();
			orgSceneY = event.getSceneY();
			orgTranslateX = getTranslateX();
			orgTranslateY = getTranslateY();

			// inner が存在する時はinnerも一緒に処理
			if (inner != null) {
				inner.orgSceneX = event.getSceneX();
				inner.orgSceneY = event.getSceneY();
				inner.orgTranslateX = inner.getTranslateX();
				inner.orgTranslateY = inner.getTranslateY();
			}

			toFront();
		}
		// The inner is raised last so it stays above the owner that was just moved to the front.
		if (inner != null) {
			inner.toFront();
		}
	}

	/**
	 * Release undoes press and drag: it restores mouse handling on this icon, SwitchBoard and
	 * Dock, and clears shadows and dock mode.
	 */
	protected void mouseReleasedEventHandler(MouseEvent event) {
		
		if(event.getButton() != MouseButton.PRIMARY) {
			event.consume();
			return ;
		}
		
		event.consume();
		this.setMouseTransparent(false);
		SwitchBoard.getInstance().setMouseTransparent(false);
		Dock.getInstance().setMouseTransparent(false);
		// ドロップシャドウを外す
		removeDropShadow();
		isBeingDragedOnDock = false;

		Icon tmpIcon = null;

		// bloackLast のときはblockHeadのアイコンを見ることになるだけ
		if (this instanceof IconTwoWayBlockLast && !isOnDock()
				|| this instanceof IconBlockLast && !isOnDock()) {
			// For an off-dock block last, the clean-up starts from its block head, because that
			// head holds the indicator and starts the opacity walk.
			tmpIcon = this.getBlockHead(); //blockHeadを取得
		} else {
			tmpIcon = this;
		}

		tmpIcon.removeDropShadow();

		if (tmpIcon instanceof IconOneWayBlockHead) {
			((IconOneWayBlockHead) tmpIcon).blockIndicator.setEffect(null);
		}

		// transParent を解除
		if (tmpIcon instanceof IconBlockHead) {
			// The do-while walks head to blockLast the same way the drag loop did, resetting every
			// dimmed icon, joint and inner to full opacity.
			Icon tmpIcon_last = tmpIcon.getBlockLast();
			do {
				tmpIcon.setOpacity(1.0);
				// blockIndicator 表示に
				if (tmpIcon instanceof IconOneWayBlockHead) {
					((IconOneWayBlockHead) tmpIcon).blockIndicator
					.setOpacity(1.0);
				}

				if (tmpIcon.jointRight != null && tmpIcon != blockLast) {
					tmpIcon.jointRight.setOpacity(1.0);
				}

				if (tmpIcon.jointUpper != null) {
					tmpIcon.jointUpper.setOpacity(1.0);
				}

				if (tmpIcon.jointLower != null) {
					tmpIcon.jointLower.setOpacity(1.0);
				}

				if (tmpIcon.getInner() != null) {
					tmpIcon.getInner().setOpacity(1.0);
				}

				if (tmpIcon == tmpIcon_last) {
					break;
				}
				// 中括弧が開いてる場合は、その中のアイコンをチェックするため、BlockElementへ
				// 閉じてる場合、または中括弧のないアイコンの場合は、そのまま次の要素へ
				if (tmpIcon instanceof IconCodeBlockHead
						&& tmpIcon.getBoolValue()) {
					// The same jump to blockLast for open code block heads keeps this walk matched
					// to the one the drag used.
					tmpIcon = tmpIcon.getBlockLast();
				} else {
					tmpIcon = tmpIcon.getNext();
				}
			} while (tmpIcon != null);
		}
	}


	/**
	 * ドロップシャドウを付ける（ドラッグのときにつける）
	 */
	protected void setDropShadow() {
		this.setEffect(dropShadow);
	}

	/**
	 * ドロップシャドウを外す（ドラッグが終わると外す）
	 */
	public void removeDropShadow() {
		this.setEffect(null);
	}

	/**
	 * ジョイントを完全に削除する
	 */
	public void removeJoint() {

		// Each joint is removed from its timeline and from the WorkSpace. The fields keep their
		// references, so hasError will not redraw a removed joint.
		if (jointRight != null) {
			jointRight.removeFromTimeline();
			WorkSpace.getInstance().getChildren().remove(jointRight); //インスタンスの削除
		}
		if (jointUpper != null) {
			jointUpper.removeFromTimeline();
			WorkSpace.getInstance().getChildren().remove(jointUpper); //インスタンスの削除
		}
		if (jointLower != null) {
			jointLower.removeFromTimeline();
			WorkSpace.getInstance().getChildren().remove(jointLower); //インスタンスの削除
		}
	}

	/**********************************************************
	 * 	  Setter 
	 **********************************************************/

	public void setBlockHead(Icon blockHead) {
		this.blockHead = blockHead;
	}

	public void setBlockLast(Icon blockLast) {
		this.blockLast = blockLast;
	}

	public void setDownerBlockHead(Icon downerBlockHead) {
		this.downerBlockHead = downerBlockHead;
	}

	public void setDownerBlockLast(Icon downerBlockLast) {
		this.downerBlockLast = downerBlockLast;
	}

	public void setDownerNext(Icon downerNext) {
		this.downerNext = downerNext;
	}

	public void setFill(Color color) {
		iconOutLine.setFill(color);
	}

	public Color getFill() {
		// The cast throws if the outline was given a Paint that is not a Color.
		return (Color)iconOutLine.getFill();
	}


	public void setInner(Icon inner) {
		this.inner = inner;
	}

	public void setNext(Icon next) {
		this.next = next;
	}

	public void setOrgTranslateX(double orgTranslateX) {
		this.orgTranslateX = orgTranslateX;
	}

	public void setOrgTranslateY(double orgTranslateY) {
		this.orgTranslateY = orgTranslateY;
	}

	public void setOuter(Icon outer) {
		this.outer = outer;
	}

	public void setPrevious(Icon previous) {
		this.previous = previous;
	}

	/**
	 * Only the displayed label changes; stringValueProperty is separate and is not updated.
	 */
	public void setText(String value) {
		text.setText(value);
	}

	public void setTwoWayBlockHead(Icon twoWayBlockHead) {
		this.twoWayBlockHead = twoWayBlockHead;
	}

	public void setTwoWayBlockLast(Icon twoWayBlockLast) {
		this.twoWayBlockLast = twoWayBlockLast;
	}


	public void setUpperBlockHead(Icon upperBlockHead) {
		this.upperBlockHead = upperBlockHead;
	}

	public void setUpperBlockLast(Icon upperBlockLast) {
		this.upperBlockLast = upperBlockLast;
	}

	public void setUpperNext(Icon upperNext) {
		this.upperNext = upperNext;
	}

	/**
	 * Replaces the random UUID set in the constructor, so that an icon can take another icon's
	 * identity.
	 */
	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	/**
	 * These hooks do nothing here; subclasses override them to react to selection or to being
	 * placed.
	 */
	public void select() {// do nothing
	};

	public void deselect() {// do nothing
	};

	public void afterPlacedHook(){
		// do nothing
	}

}
