/*
 * Describes one robot model for the palette editor: fixed device settings, the root icon pair, the
 * note icons offered in the dock and how the shared switch board is rearranged for it. Each
 * constant getter returns a private static final field unchanged. getIconList4Dock builds a fresh
 * ordered list of note icons, and setIconsOnDock lays that list out in the dock as a piano-style
 * keyboard. switchboadModification moves the switch board's singleton buttons into new grid cells
 * and can run more than once without adding them twice.
 */
package jp.co.lanlavan.palette.robot.melody;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.image.Image;

import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_high_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_low_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_A_mid_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_B_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_B_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_B_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_high_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_low_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_mid_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_high_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_low_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_D_mid_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_E_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_E_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_E_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_high_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_low_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_F_mid_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_high;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_high_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_low;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_low_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_G_mid_sharp;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Rest;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Tempo;
import jp.co.lanlavan.palette.robot.melody.icon.IconRootEndMelody;
import jp.co.lanlavan.palette.robot.melody.icon.IconRootStartMelody;

public class Melody extends Robot {

    /**
     * Returned as-is by getName, so the shown label is exactly this string.
     */
    private static final String NAME = "メロディー時計2";

    private static final String ITEM_NUMBER = "AW-866";

    /**
     * VID and PID are only handed out through getVID and getPID; nothing in this class reads them
     * otherwise.
     */
    private static final int VID = 0x2EF7;

    private static final int PID = 0x0103;

    private static final String MCU = "atmega8u2";

    private static final int BOOTLOADER_SIZE = 2048;

    /**
     * 8 * 1024 evaluates to 8192, which getFlashSize returns next to the 2048 from
     * getBootloaderSize.
     */
    private static final int FLASH_SIZE = 8 * 1024;

    private static final int MCU_FREQ = 8000000;

    /**
     * Built from ITEM_NUMBER at class load, so it is "./robot/AW-866/lib/melody.o", a path
     * relative to the process working directory; INCLUDE_PATH below follows the same pattern.
     */
    private static final String LIB_PATH = "./robot/" + ITEM_NUMBER + "/lib/melody.o";

    private static final String INCLUDE_PATH = "./robot/" + ITEM_NUMBER + "/include";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getItemNumber() {
        return ITEM_NUMBER;
    }

    @Override
    public int getVID() {
        return VID;
    }

    @Override
    public int getPID() {
        return PID;
    }

    /**
     * Unlike getVID and getPID, this getter has no backing field and always returns 0.
     */
    @Override
    public int getPID2() {
        return 0;
    }

    @Override
    public String getMCU() {
        return MCU;
    }

    @Override
    public int getBootloaderSize() {
        return BOOTLOADER_SIZE;
    }

    @Override
    public int getFlashSize() {
        return FLASH_SIZE;
    }

    @Override
    public int getMCUFreq() {
        return MCU_FREQ;
    }

    @Override
    public String getLibPath() {
        return LIB_PATH;
    }

    @Override
    public String getIncludePath() {
        return INCLUDE_PATH;
    }

    @Override
    public IconPair getRootIconPair() {
        // A new start and end icon are built on each call, so every caller gets its own pair
        // rather than a shared one.
        IconPair iconPair = new IconPair(IconRootStartMelody.build(), IconRootEndMelody.build());
        // Both join and blockJoin link head to last before the pair is returned, so the caller
        // receives an already connected start and end.
        IconUtil.join(iconPair.getHead(), iconPair.getLast());
        IconUtil.blockJoin(iconPair.getHead(), iconPair.getLast());
        return iconPair;
    }

    @Override
    public List<Icon> getIconList4Dock() {
        // The order of additions matters: setIconsOnDock relies on every sharp coming right after
        // its natural note to place it over the correct white key.
        List<Icon> iconList = new ArrayList<Icon>();

        Icon tmpIcon;

        // Tempo and Rest are added first, before any pitch, so they take the leftmost places in
        // the dock.
        tmpIcon = IconNote_Tempo.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_Rest.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        // From here three octaves follow, low, mid and high, each going C, C#, D, D#, E, F, F#, G,
        // G#, A, A#, B, for 36 note icons and 38 icons in total.
        tmpIcon = IconNote_C_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_C_low_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_low_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_E_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_low_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_low_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_low_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_B_low.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_C_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_C_mid_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_mid_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_E_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_mid_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_mid_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_mid_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_B_mid.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_C_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_C_high_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_D_high_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_E_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_F_high_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_G_high_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_A_high_sharp.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        tmpIcon = IconNote_B_high.buildForDock();
        IconUtil.setOnDock(tmpIcon);
        iconList.add(tmpIcon);

        return iconList;
    }

    @Override
    public void setIconsOnDock(Dock dock) {
        // Clearing first means a second call rebuilds the layout instead of adding a second copy
        // of every icon.
        dock.getChildren().clear();

        // Counts the white keys placed so far, so it is both the next white column and, minus one,
        // the column of the white key a sharp follows.
        int currentColumn = 0;
        for (Icon tmpIcon : getIconList4Dock()) {
            // E and B are the only naturals that are not followed by a sharp in the list, and they
            // get a fixed width of 80 for B and 70 for E by setting min, pref and max together.
            if (tmpIcon instanceof IconNote_B_low | tmpIcon instanceof IconNote_B_mid | tmpIcon instanceof IconNote_B_high) {
                tmpIcon.setMinWidth(80);
                tmpIcon.setPrefWidth(80);
                tmpIcon.setMaxWidth(80);
            }
            if (tmpIcon instanceof IconNote_E_low | tmpIcon instanceof IconNote_E_mid | tmpIcon instanceof IconNote_E_high) {
                tmpIcon.setMinWidth(70);
                tmpIcon.setPrefWidth(70);
                tmpIcon.setMaxWidth(70);
            }

            // black keys go on the upper row, shifted between the previous and next white key
            if (((IconNote) tmpIcon).isBlackKey) {
                // Every icon from getIconList4Dock must be an IconNote for the cast above, or it
                // throws ClassCastException. Example: C_low goes to column 0 on row 1 and
                // currentColumn becomes 1; C_low_sharp then goes to column 1 - 1 = 0 on row 0 and
                // is moved 35 pixels right, so it sits over the gap between C and D.
                dock.add(tmpIcon, currentColumn - 1, 0, 1, 1);
                tmpIcon.setTranslateX(35);
            } else {
                // White keys fill row 1 from left to right, and only they advance the column, so
                // sharps never use up a column of their own.
                dock.add(tmpIcon, currentColumn, 1, 1, 1);
                currentColumn++;
            }

        }

        // Added after the loop, so currentColumn is the final white-key count and the folding
        // button spans the full keyboard width across row 0.
        dock.add(dock.getFoldingButton(), 0, 0, currentColumn, 1);
    }

    @Override
    public Image getImage() {
        // The resource name is resolved relative to this class's package, so an image file named
        // after ITEM_NUMBER with a .png suffix must sit next to the class.
        Image image = new Image(Melody.class.getResourceAsStream(ITEM_NUMBER + ".png"));
        return image;
    }

    @Override
    public void choosedEventHandler() {
        // Passes a new Melody rather than this, so programming mode gets a fresh instance.
        WorkSpace.getInstance().gotoProgramingMode(new Melody());
    }

    @Override
    public void switchboadModification() {
        final SwitchBoard sb = SwitchBoard.getInstance();

        // If the play button is already a child, the layout has been applied before; returning
        // here makes repeated calls harmless.
        if (sb.getChildren().contains(sb.button_play)) {
            return;
        }

        // These four are taken out first because JavaFX child lists reject a node that is already
        // present, so they must be removed before being re-added in new cells.
        sb.getChildren().removeAll(new Node[]{sb.button_capture, sb.button_save, sb.button_back, sb.foldingButton});

        // Play, save, capture and back take columns 5 to 8, each spanning two rows.
        sb.add(sb.button_play, 5, 0, 1, 2);
        sb.add(sb.button_save, 6, 0, 1, 2);
        sb.add(sb.button_capture, 7, 0, 1, 2);
        sb.add(sb.button_back, 8, 0, 1, 2);
        // Added last, the folding button spans all nine columns, 0 through 8, across both rows.
        sb.add(sb.foldingButton, 0, 0, 9, 2);
    }

    @Override
    public void generateIconPicture() {
        System.out.println(this + ": 未実装");
    }

}
