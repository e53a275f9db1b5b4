/*
 * Defines one robot model for the palette editor. It supplies fixed hardware and build settings
 * through getters, the connected start/end icon pair that roots a program, and the ordered icons
 * offered in the dock. It also lays those icons out in the dock grid with name labels, loads the
 * selection picture, opens a description dialog when the robot is chosen, and rearranges
 * switchboard buttons. setIconsOnDock takes its icons from getIconList4Dock, so dock column order
 * follows list order. switchboadModification works on the SwitchBoard singleton's public button
 * fields.
 */
package jp.co.lanlavan.palette.robot.korobo_lite;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;

import jp.co.lanlavan.palette.Dialog;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlank;
import jp.co.lanlavan.palette.icon.IconConstBool;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconForBlockHead;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockHead;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconOperationArithmetic;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInequality;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInvert;
import jp.co.lanlavan.palette.icon.IconOperationLogical;
import jp.co.lanlavan.palette.icon.IconOperationLogicalNot;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockHead;
import jp.co.lanlavan.palette.icon.IconSimpleBlockLast;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconVarBoolInput;
import jp.co.lanlavan.palette.icon.IconVarBoolOutput;
import jp.co.lanlavan.palette.icon.IconVarNumInput;
import jp.co.lanlavan.palette.icon.IconVarNumOutput;
import jp.co.lanlavan.palette.icon.IconWhileBlockHead;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockLast;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconLEDOnOff;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorBackward;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorBrake;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorForward;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorForwardLeft;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorForwardRight;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorSpeed;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorSpinTurnLeft;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorSpinTurnRight;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconMotorStop;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconRootEnd_korobo_lite;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconRootStart_korobo_lite;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconSenceL2;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconSenceR2;
import jp.co.lanlavan.palette.robot.korobo_lite.icon.IconWait_Sec;

/**
 * Each constant below is returned unchanged by the matching getter further down.
 */
public class Korobo_Lite extends Robot
{
    // >>>>>>>>>> 導入するロボットの情報 <<<<<<<<<<
    private static final String NAME = "KOROBO LITE";//変更必須(ex. "NVRO-18PW", :実際の商品名と一致させること)
    private static final String ITEM_NUMBER = "MR-006";//変更必須(実際の型番)
    /**
     * USB vendor and product IDs as hex literals, returned by getVID and getPID.
     */
    private static final int VID = 0x2EF7;//変更必須(ex.0x0694)
    private static final int PID = 0x0104;//変更必須(ex.0x0000)
    private static final String MCU = "atmega8u2";//変更必須(ex."at90usb1287", :"-mmcu="を除け)
    /**
     * Sizes are in bytes: 0x0800 is 2048 and 0x2000 is 8192, so they differ by 0x1800, or 6144
     * bytes.
     */
    private final int BOOTLOADER_SIZE = 0x0800;//変更必須(B)
    private final int FLASH_SIZE = 0x2000;//変更必須(B)
    /**
     * Clock in hertz, 8000000 being 8 MHz.
     */
    private final int MCU_FREQ = 8000000;//変更必須(Hz)
    /**
     * Both paths are relative, so Java resolves them against the process working directory rather
     * than this class's location.
     */
    private final String LIB_PATH = "./robot/MR-006/lib/korobo_lite.o";//変更必須
    private final String INCLUDE_PATH = "./robot/MR-006/include";//変更必須(ex."./robot/RAYTRON/include")
    // >>>>>>>>>> ここまで <<<<<<<<<<


    // 以下、情報取得用プログラム
    public String getName()           {return NAME;}
    public String getItemNumber()     {return ITEM_NUMBER;}
    public int getVID()               {return VID;}
    public int getPID()               {return PID;}
    /**
     * Returns a fixed zero literal, not a field.
     */
    public int getPID2()             {return 0x0000;}
    public String getMCU()            {return MCU;}
    public int getBootloaderSize()    {return BOOTLOADER_SIZE;}
    public int getFlashSize()         {return FLASH_SIZE;}
    public int getMCUFreq()           {return MCU_FREQ;}
    public String getLibPath()        {return LIB_PATH;}
    public String getIncludePath()    {return INCLUDE_PATH;}

    // プログラムの開始・終了アイコンの組を返す
    public IconPair getRootIconPair()
    {
        // A new pair is built on every call, so callers do not share icon instances.
        IconPair pair = new IconPair(
                IconRootStart_korobo_lite.build(),
                IconRootEnd_korobo_lite.build());
        // Head and last are linked by both join and blockJoin before the pair is returned, so
        // callers receive an already connected pair.
        IconUtil.join(pair.getHead(), pair.getLast());
        IconUtil.blockJoin(pair.getHead(), pair.getLast());

        return pair;
    }

    public List<Icon> getIconList4Dock()
    {
        // List index becomes dock column: the first icon added lands in column 0, and the 30 icons
        // here fill columns 0 to 29.
        List<Icon> iconList = new ArrayList<Icon>();
        Icon icon;
        icon = IconSimpleBlockLast.buildForDock();
        // Every icon passes through IconUtil.setOnDock before it is added, and the same three
        // steps repeat for each icon below.
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconIFBlockLast.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconBlank.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorSpeed.build4Dock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorForward.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorForwardRight.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorForwardLeft.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorBackward.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorSpinTurnRight.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorSpinTurnLeft.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorStop.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconMotorBrake.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconWait_Sec.build4Dock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconSenceL2.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconSenceR2.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconLEDOnOff.build4Dock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconInfinitBlockLast.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconWhileBlockLast.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconConstBool.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconVarBoolInput.build4Dock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconVarBoolOutput.build4Dock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconOperationLogicalNot.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconOperationLogical.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconForBlockLast.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconConstNum.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconVarNumInput.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconVarNumOutput.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconOperationArithmetic.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconOperationArithmeticInvert.build();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        icon = IconOperationArithmeticInequality.buildForDock();
        IconUtil.setOnDock(icon);
        iconList.add(icon);
        return iconList;
    }
    public void setIconsOnDock(Dock dock)
    {
        // Clearing first lets this method be called again without stacking old icons, labels or
        // the folding button.
        dock.getChildren().clear();

        // Counts placed icons and ends equal to the total, which later sets the folding button's
        // column span.
        int numColmun = 0;
        for(Icon tmpIcon : getIconList4Dock()){
            // アイコンは2行目に横並びで配置
            GridPane.setHalignment(tmpIcon, HPos.CENTER);
            GridPane.setValignment(tmpIcon, VPos.CENTER);
            // Icons go in row 1, leaving row 0 for labels and the folding button.
            dock.add(tmpIcon, numColmun, 1);

            // Icons with an empty name get no label, but their column is still used and the
            // counter still advances.
            if(! tmpIcon.getIconName().equals("")){
                Label lbl = new Label(tmpIcon.getIconName());
                lbl.setStyle(
                        "-fx-text-fill: WHITE;" +
                                "-fx-background-color: rgb(15%, 15%, 15%);" +
                                "-fx-border-radius: 20;" +
                                "-fx-background-radius: 20;" +
                                "-fx-padding: 0 10 0 10 ");
                GridPane.setHalignment(lbl, HPos.CENTER);
                GridPane.setValignment(lbl, VPos.CENTER);
                // ブロック先頭のIconはラベルを2列にまたがせる
                if(tmpIcon instanceof IconSimpleBlockHead
                        || tmpIcon instanceof IconIFBlockHead
                        || tmpIcon instanceof IconForBlockHead
                        || tmpIcon instanceof IconWhileBlockHead){
                    dock.add(lbl, numColmun, 0, 2, 1);
                }
                // それ以外のIcon
                else{
                    dock.add(lbl, numColmun, 0);
                }
            }

            numColmun++;
        }
        // The folding button spans row 0 across all icon columns, 30 for the list above, and
        // shares those cells with the labels. Because it is added last, JavaFX draws it above
        // them.
        dock.add(dock.getFoldingButton(), 0, 0, numColmun, 1);
    }

    // 選択ダイアログに表示する画像を返す
    public Image getImage()
    {
        // getResourceAsStream with a bare name looks for the picture in this class's own package
        // directory on the classpath.
        Image image = new Image(Korobo_Lite.class.getResourceAsStream("MR-006.jpg"));
        return image;
    }

    public void choosedEventHandler()
    {
        // The dialog receives a fresh Korobo_Lite instance, not this one.
        Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new Korobo_Lite());
        dialog_ProgramDescripter.show();
    }

    //ロボット選択時のスイッチボード上のボタン配置の変更
    public void switchboadModification()
    {
        // SwitchBoard is reached as a singleton, so this rearranges the one shared board.
        SwitchBoard sb = SwitchBoard.getInstance();

        // 再生ボタンが無い場合は何もしない
        if(sb.getChildren().contains(sb.button_play) == false){
            return;
        }


        // All five nodes are removed together; only save, capture, back and the folding button are
        // added again, so play stays off the board.
        sb.getChildren().removeAll(sb.button_play, sb.button_save, sb.button_capture, sb.button_back, sb.foldingButton);

        // Save, capture and back take columns 5, 6 and 7, and each spans two rows.
        sb.add(sb.button_save, 5, 0, 1, 2);
        sb.add(sb.button_capture, 6, 0, 1, 2);
        sb.add(sb.button_back, 7, 0, 1, 2);

        // The folding button is re-added last, starting at column 0 and spanning 8 columns and 2
        // rows over the area above.
        sb.add(sb.foldingButton, 0, 0, 8, 2);
    }


    public void generateIconPicture() {
        // Prints the object's toString followed by a not-implemented note; no picture is
        // generated.
        System.out.println(this  + ": 未実装");
    }
}
