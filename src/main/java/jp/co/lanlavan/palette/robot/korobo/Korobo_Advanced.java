/*
 * Describes one robot model to the editor. Its fixed identity and build settings are returned
 * through getters: display name, item number, USB vendor ID and two product IDs, MCU name,
 * bootloader and flash sizes, clock frequency, and library and include paths. It also supplies the
 * root icon pair, the icons listed in the dock and a picture. getRootIconPair and getIconList4Dock
 * build new icons on every call, so no two calls share icon instances. choosedEventHandler opens a
 * program-description dialog for a new instance of this robot.
 */
package jp.co.lanlavan.palette.robot.korobo;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.image.Image;

import jp.co.lanlavan.palette.Dialog;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlank;
import jp.co.lanlavan.palette.icon.IconBreak;
import jp.co.lanlavan.palette.icon.IconConstBool;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconContinue;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconOperationArithmetic;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInequality;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInvert;
import jp.co.lanlavan.palette.icon.IconOperationLogical;
import jp.co.lanlavan.palette.icon.IconOperationLogicalNot;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockLast;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconVarBoolInput;
import jp.co.lanlavan.palette.icon.IconVarBoolOutput;
import jp.co.lanlavan.palette.icon.IconVarNumInput;
import jp.co.lanlavan.palette.icon.IconVarNumOutput;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.korobo.icon.IconBuzzerFreq;
import jp.co.lanlavan.palette.robot.korobo.icon.IconBuzzerOnOff;
import jp.co.lanlavan.palette.robot.korobo.icon.IconLEDOnOff;
import jp.co.lanlavan.palette.robot.korobo.icon.IconLEDPhotoOnOff;
import jp.co.lanlavan.palette.robot.korobo.icon.IconMotorBrake;
import jp.co.lanlavan.palette.robot.korobo.icon.IconMotorOnOff;
import jp.co.lanlavan.palette.robot.korobo.icon.IconMotorSpeed;
import jp.co.lanlavan.palette.robot.korobo.icon.IconRootEndKorobo;
import jp.co.lanlavan.palette.robot.korobo.icon.IconRootStartKorobo;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceButtonHWB;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceButtonSTART;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceL1;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceL2;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceR1;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceR2;
import jp.co.lanlavan.palette.robot.korobo.icon.IconWait;

public class Korobo_Advanced extends Robot{
	
	private static final String NAME = "KOROBO2 アドバンスト";
	/**
	 * ITEM_NUMBER is also the base name of the picture resource that getImage loads, so renaming
	 * it means renaming the PNG too.
	 */
	private static final String ITEM_NUMBER = "MR-9192";
	private static final int VID = 0x2EF7;
	private static final int PID = 0x0102;
	/**
	 * The two product IDs are kept apart: getPID returns 0x0102 and getPID2 returns 0x0109.
	 */
	private static final int PID2 = 0x0109;
	private static final String MCU = "atmega16u4";
	/**
	 * These are instance fields rather than static ones like those above, but each is a final
	 * constant; 0x1000 is 4096 and 0x4000 is 16384.
	 */
	private final int BOOTLOADER_SIZE = 0x1000;
	private final int FLASH_SIZE = 0x4000;
	private final int MCU_FREQ = 8000000;
	/**
	 * Both paths are relative and start with ./, so when used as file paths they resolve against
	 * the directory the program runs in, not against this class's location.
	 */
	private final String LIB_PATH = "./robot/MR-9192/lib/korobo.o";
	private final String INCLUDE_PATH = "./robot/MR-9192/include";
	
	@Override
	public String getName(){return NAME;}
	@Override
	public String getItemNumber(){return ITEM_NUMBER;}
	@Override
	public int getVID(){return VID;}
	@Override
	public int getPID(){return PID;}
	@Override
	public int getPID2(){return PID2;}
	@Override
	public String getMCU(){return MCU;}
	@Override
	public int getBootloaderSize(){return BOOTLOADER_SIZE;}
	@Override
	public int getFlashSize(){return FLASH_SIZE;}
	@Override
	public int getMCUFreq(){return MCU_FREQ;}
	@Override
	public String getLibPath(){return LIB_PATH;}
	@Override
	public String getIncludePath(){return INCLUDE_PATH;}
	
	@Override
	public IconPair getRootIconPair(){
		// A new start icon and end icon are built on each call; they are passed to IconUtil.join
		// first and then to IconUtil.blockJoin, in that order.
		IconPair iconPair = new IconPair(IconRootStartKorobo.build(), IconRootEndKorobo.build());
		IconUtil.join(iconPair.getHead(), iconPair.getLast());
		// ブロック用の接続を作成しておく
		IconUtil.blockJoin(iconPair.getHead(), iconPair.getLast());
		return iconPair;
	}
	@Override
	public List<Icon> getIconList4Dock(){
		// Dockにおけるアイコンの並び順の定義
		List<Icon> iconList = new ArrayList<>();
		// iconTmp is reused for every entry, and each of the 32 entries is built, passed to
		// IconUtil.setOnDock and only then added; a new icon needs all three steps at its chosen
		// position.
		Icon iconTmp;
		
		// SimpleBlockLast
		iconTmp = IconSimpleBlockLast.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// IfBlockLast(ENDIFアイコン)
		iconTmp = IconIFBlockLast.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 余白
		iconTmp = IconBlank.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// LED
		iconTmp = IconLEDOnOff.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// LED光センサー
		iconTmp = IconLEDPhotoOnOff.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// ブザー
		iconTmp = IconBuzzerOnOff.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// ブザー_周波数
		iconTmp = IconBuzzerFreq.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// モーター
		iconTmp = IconMotorOnOff.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// モータースピード
		iconTmp = IconMotorSpeed.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// モーターブレーキ
		iconTmp = IconMotorBrake.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 待機
		iconTmp = IconWait.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// L1
		iconTmp = IconSenceL1.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// R1
		iconTmp = IconSenceR1.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// L2
		iconTmp = IconSenceL2.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// R2
		iconTmp = IconSenceR2.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// スタートボタン
		iconTmp = IconSenceButtonSTART.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// HWBボタン
		iconTmp = IconSenceButtonHWB.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// break
		iconTmp = IconBreak.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// continue
		iconTmp = IconContinue.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// WhileBlockLast
		iconTmp = IconWhileBlockLast.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// Bool定数
		iconTmp = IconConstBool.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// Bool入力変数
		iconTmp = IconVarBoolInput.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// Bool出力変数
		iconTmp = IconVarBoolOutput.build4Dock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// Bool-not
		iconTmp = IconOperationLogicalNot.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// Bool 論理演算
		iconTmp = IconOperationLogical.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// ForBlockLast
		iconTmp = IconForBlockLast.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数定数
		iconTmp = IconConstNum.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数入力変数
		iconTmp = IconVarNumInput.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数出力変数
		iconTmp = IconVarNumOutput.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数-算術演算
		iconTmp = IconOperationArithmetic.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数-算術演算invert
		iconTmp = IconOperationArithmeticInvert.build();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		// 数-比較演算
		iconTmp = IconOperationArithmeticInequality.buildForDock();
		IconUtil.setOnDock(iconTmp);
		iconList.add(iconTmp);
		
		return iconList;
	}
	@Override
	public javafx.scene.image.Image getImage(){
		// getResourceAsStream with a relative name looks for MR-9192.png in this class's package
		// directory on the classpath, and a new Image is decoded on every call.
		javafx.scene.image.Image image = new javafx.scene.image.Image(Korobo_Advanced.class.getResourceAsStream(ITEM_NUMBER+".png"));
		return image;
	}
	@Override
	public void choosedEventHandler(){
		// プログラム説明の読み込み
		Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new Korobo_Advanced());
		dialog_ProgramDescripter.show();
	}
}
