/*
 * Closing piece of the counting loop: it emits the for loop's closing brace and carries the same
 * arrow glyph and fill as IconForBlockHead. build creates the ordinary form. buildForDock takes a
 * built icon, strips its outline and glyph, and swaps in an 80-wide picture with its own outline
 * and loop mark.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

public class IconForBlockLast extends IconLoopBlockLast
{
    public Group returnLoop;
    /**
     * Held as a field so that buildForDock can remove this exact glyph from the children.
     */
    private SVGPath svgpath_loop;

    @Override
    public void appendSnipet(CodeGen codegen)
    {
        // Decreases the indent before writing "}" so the brace lines up with the for header,
        // balancing the increaseIndent in IconForBlockHead.appendSnipet.
        codegen.decreaseIndent();
        codegen.appendLine("}\n");
    }

    @Override
    public String getValueString()
    {
        return "noValue";
    }

    private IconForBlockLast()
    {
        super();
        this.iconName = "回数ループ";
        // The fill is set here and again in build; instances from build or buildForDock end up
        // with it either way.
        this.setFill(Color.web("#218c74"));
    }

    public static IconForBlockLast build()
    {
        IconForBlockLast icon = new IconForBlockLast();
        icon.setFill(Color.web("#218c74"));

        icon.svgpath_loop = new SVGPath();
        icon.svgpath_loop.setContent("M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n" +
                "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n" +
                "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n" +
                "\t\tz");
        icon.svgpath_loop.setFill(Color.WHITE);
        icon.svgpath_loop.setLayoutX(3);
        icon.getChildren().add(icon.svgpath_loop);

        return icon;
    }

    public static IconForBlockLast buildForDock()
    {
        IconForBlockLast icon = build();

        // removeAll takes out the inherited outline and the glyph that build added; leaving them
        // in would draw the old and new pictures together.
        icon.getChildren().removeAll(icon.iconOutLine, icon.svgpath_loop);
        SVGPath outline = new SVGPath();
        outline.setContent("M0.5,6.5v14c5.521,0,10,4.477,10,10c0,5.521-4.479,10-10,10v14c0,3.299,2.701,6,6,6h32.25\r\n" +
                "\t\tV50.356H26.02c-2.543,0-4.611-2.068-4.611-4.611V16.159c0-2.542,2.068-4.61,4.611-4.61c0,0,7.203,0,9.979,0\r\n" +
                "\t\tc0-0.359,0-0.857,0-0.857c0.001-0.981,0.47-1.838,1.256-2.29c0.455-0.263,0.975-0.347,1.496-0.291V0.5H6.5\r\n" +
                "\t\tC3.201,0.5,0.5,3.199,0.5,6.5z M74.5,0.5H42.25v9.339c2.374,1.371,5.771,3.332,6.547,3.78c0-0.002,0-2.07,0-2.07h14.352\r\n" +
                "\t\tc2.543,0,4.611,2.068,4.611,4.61v29.586c0,2.543-2.068,4.611-4.611,4.611c0,0-6.54,0-9.231,0c-0.017,0.959-0.471,1.797-1.242,2.242\r\n" +
                "\t\tc-0.786,0.453-1.763,0.431-2.612-0.061c0,0-5.018-2.897-7.813-4.511V60.5H74.5c3.301,0,6-2.701,6-6v-48\r\n" +
                "\t\tC80.5,3.199,77.801,0.5,74.5,0.5z");
        outline.setFill(Color.web("218c74"));
        outline.setStroke(Icon.JOINT_COLOR);
        icon.getChildren().add(outline);
        // toBack puts the new outline underneath the loop mark added next and any other children.
        outline.toBack();

        SVGPath loopMark = new SVGPath();
        loopMark.setContent("M63.148,13.549H50.797v6.091h8.871v22.625H51.93v-3.248c0-0.55-0.391-0.775-0.867-0.5l-9.775,5.645\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l9.775,5.646c0.477,0.275,0.867,0.05,0.867-0.5v-1.95h11.219c1.436,0,2.611-1.175,2.611-2.611V16.159\r\n" +
                "\t\tC65.76,14.723,64.584,13.549,63.148,13.549z M48.508,15.762l-9.645-5.568c-0.477-0.275-0.865-0.05-0.865,0.5v2.855H26.02\r\n" +
                "\t\tc-1.436,0-2.611,1.174-2.611,2.61v29.586c0,1.437,1.176,2.611,2.611,2.611h12.406v-6.092H29.5V19.64h8.498v2.191\r\n" +
                "\t\tc0,0.55,0.389,0.775,0.865,0.5l9.645-5.569C48.984,16.486,48.984,16.037,48.508,15.762z");
        loopMark.setFill(Color.WHITE);
        icon.getChildren().add(loopMark);

        // Min, pref and max widths are all 80, so layout cannot stretch or shrink the dock icon.
        icon.setMinWidth(80);
        icon.setPrefWidth(80);
        icon.setMaxWidth(80);

        return icon;
    }

    public static IconForBlockLast build(UUID uuid)
    {
        IconForBlockLast icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public IconForBlockLast getCopy()
    {
        return build();
    }
}
