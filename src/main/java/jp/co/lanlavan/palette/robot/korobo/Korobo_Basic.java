/*
 * Defines the basic variant of the Korobo robot as an override of Korobo_Advanced. It supplies a
 * display name, the start/end icon pair that every new program begins with, the set of icons
 * offered in the dock, and a picture of the robot. The icon and image methods build new objects on
 * each call rather than returning cached ones, so callers can place or change what they receive
 * without affecting later calls. The dock list is assembled in a fixed order, and every icon is
 * marked with IconUtil.setOnDock before it is added.
 */
package jp.co.lanlavan.palette.robot.korobo;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.image.Image;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.korobo.icon.IconRootEndKorobo;
import jp.co.lanlavan.palette.robot.korobo.icon.IconRootStartKorobo;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceL1;
import jp.co.lanlavan.palette.robot.korobo.icon.IconSenceR1;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconConstNum_max10;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockLast;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorBackward;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorBackwardLeft;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorBackwardRight;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorForward;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorForwardLeft;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorForwardRight;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorSpeed;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorSpinTurnLeft;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorSpinTurnRight;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorStop;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconSenceL2_easy;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconSenceR2_easy;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconWait_Sec;

public class Korobo_Basic extends Korobo_Advanced{
	
	private static final String NAME = "KOROBO2 ベーシック";
	
	@Override
	public String getName(){
		return NAME;
	}
	

	@Override
	public IconPair getRootIconPair(){
		// Both ends are built fresh on each call, so every program root gets its own pair of
		// icons.
		IconPair ip= new IconPair(IconRootStartKorobo.build(), IconRootEndKorobo.build());
		// The head and last icons are linked through both IconUtil.join and IconUtil.blockJoin
		// before returning, so the caller receives a pair already connected in both ways rather
		// than two loose icons.
		IconUtil.join(ip.getHead(), ip.getLast());
		IconUtil.blockJoin(ip.getHead(), ip.getLast());
		return ip;
	}
	

	@Override
	public List<Icon> getIconList4Dock(){
		// A new list is filled on every call. Its order is the order of the blocks below: twenty
		// icons, from motor speed to the for block.
		List<Icon> iconList = new ArrayList<Icon>();

		{
			// モータースピード
			Icon icon = IconMotorSpeed.build4Dock();
			// Every icon gets this setOnDock call before being added, and a new entry should
			// follow the same two-step pattern.
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}

		{
			// モーター前進
			Icon icon = IconMotorForward.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// モーター 後退
			Icon icon = IconMotorBackward.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}

		{
			// モーター 前進-左
			Icon icon = IconMotorForwardLeft.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// モーター 前進-右
			Icon icon = IconMotorForwardRight.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}

		{
			// モーター 後退-左
			Icon icon = IconMotorBackwardLeft.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// モーター 後退-右
			Icon icon = IconMotorBackwardRight.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}

		{
			// モーター 超信地旋回-左
			Icon icon = IconMotorSpinTurnLeft.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// モーター 超信地旋回-右
			Icon icon = IconMotorSpinTurnRight.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}

		{
			// モーター 停止
			Icon icon = IconMotorStop.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// Wait 秒
			Icon icon = IconWait_Sec.build4Dock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		

		{
			// Touch 左
			Icon icon = IconSenceL1.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// Touch 右
			Icon icon = IconSenceR1.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// フォトリフレクタ 左
			Icon icon = IconSenceL2_easy.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		{
			// フォトリフレクタ 右
			Icon icon = IconSenceR2_easy.build();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		
		{
			// IF ブロック
			Icon icon = IconIFBlockLast.buildForDock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		{
			// while ブロック
			Icon icon = IconWhileBlockLast.buildForDock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		{
			// Infinit ブロック
			Icon icon = IconInfinitBlockLast.buildForDock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		{
			// 定数 - 10まで
			Icon icon = IconConstNum_max10.buildForDock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		{
			// for ブロック
			Icon icon = IconForBlockLast.buildForDock();
			IconUtil.setOnDock(icon);
			iconList.add(icon);
		}
		
		
		return iconList;
	}


	@Override
	public Image getImage(){
		// The file name is relative, so Class.getResourceAsStream looks it up in this class's own
		// package on the classpath. A new Image is decoded on each call.
		Image image = new Image(Korobo_Basic.class.getResourceAsStream("MR-9192.png"));
		return image;
	}

}
