/*
 * Represents a continue statement as a palette icon, and writes the line "continue;" into a
 * CodeGen when code is generated. The constructor is private, so instances come only from the
 * static factories. build sets the fill colour and lays a white SVG glyph over it. build(UUID)
 * also stamps an identifier, and build4Dock and getCopy both delegate to build. The four
 * joinability overrides allow connections on the left and right sides and never above or below.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

public class IconContinue extends IconBranchStatement
{
    /**
     * Writes the whole statement with one appendLine call and changes no indent, unlike the loop
     * and if heads, which call increaseIndent.
     */
    @Override
    public void appendSnipet(CodeGen codegen)
    {
        codegen.appendLine("continue;\n");
    }
    
    /**
     * Delegates to the inherited getStringValue instead of returning the fixed "noValue" that the
     * block head and tail icons in this package return.
     */
    @Override
    public String getValueString()
    {
        return getStringValue();
    }

    /**
     * Private so that every instance passes through a factory, which adds the fill and glyph this
     * constructor leaves out. The name is assigned after super(), so this value is the one that
     * stands.
     */
    private IconContinue()
    {
        super();
        this.iconName = "コンティニュー";
    }

    /**
     * Each call creates a new icon, gives it its fixed web colour, and adds the SVGPath as a child
     * on top so the white glyph shows against that fill.
     */
    public static IconContinue build()
    {
        IconContinue icon = new IconContinue();
        final Color spriteColor = Color.web("#227093");
        icon.setFill(spriteColor);

        // The path data is a fixed drawing in the icon's own coordinates, and an SVGPath is not
        // scaled automatically, so resizing the icon does not resize the glyph.
        SVGPath svgpath = new SVGPath();
        svgpath.setContent("M26.189,48.129h1.895v4.812h1.264v-4.812h1.895v-0.957h-5.053V48.129z M24.267,50.9l-2.273-3.729h-1.531\r\n" +
                "\t\tv5.769h1.171v-4.23l2.588,4.23h1.218v-5.769h-1.172V50.9z M9.191,47.87c-0.514,0.54-0.771,1.271-0.771,2.195\r\n" +
                "\t\tc0,0.941,0.254,1.676,0.762,2.201s1.204,0.789,2.087,0.789c0.265,0,0.541-0.028,0.826-0.085c0.286-0.056,0.672-0.195,1.156-0.417\r\n" +
                "\t\tV51.39h-0.122c-0.367,0.322-0.678,0.529-0.931,0.622c-0.252,0.094-0.512,0.14-0.776,0.14c-0.508,0-0.914-0.18-1.218-0.541\r\n" +
                "\t\ts-0.455-0.875-0.455-1.541c0-0.671,0.148-1.189,0.447-1.556s0.704-0.55,1.218-0.55c0.535,0,1.104,0.255,1.703,0.766h0.134v-1.183\r\n" +
                "\t\tc-0.643-0.324-1.303-0.486-1.979-0.486C10.399,47.061,9.706,47.33,9.191,47.87z M16.634,47.053c-0.883,0-1.573,0.268-2.072,0.802\r\n" +
                "\t\tc-0.499,0.535-0.749,1.271-0.749,2.207c0,0.932,0.251,1.665,0.753,2.199c0.501,0.535,1.19,0.802,2.068,0.802\r\n" +
                "\t\tc0.886,0,1.578-0.269,2.077-0.806s0.748-1.269,0.748-2.195c0-0.934-0.251-1.669-0.752-2.205\r\n" +
                "\t\tC18.206,47.321,17.515,47.053,16.634,47.053z M17.726,51.603c-0.271,0.366-0.634,0.549-1.088,0.549\r\n" +
                "\t\tc-0.457,0-0.82-0.182-1.091-0.545s-0.405-0.879-0.405-1.545c0-0.668,0.135-1.186,0.405-1.55c0.271-0.365,0.634-0.548,1.091-0.548\r\n" +
                "\t\ts0.82,0.183,1.089,0.548c0.27,0.364,0.404,0.88,0.404,1.546C18.131,50.722,17.996,51.236,17.726,51.603z M54.911,18.544h-1.492\r\n" +
                "\t\tv-7.008c0-1.333-0.524-2.587-1.477-3.534c-0.951-0.945-2.211-1.466-3.547-1.466H30.038c-1.336,0-2.596,0.521-3.547,1.466\r\n" +
                "\t\tc-0.952,0.947-1.477,2.202-1.477,3.534v7.008h-1.492c-0.549,0-1,0.45-1,1v4.984c0,0.55,0.451,1,1,1h4.982c0.551,0,1-0.45,1-1\r\n" +
                "\t\tv-1.466h5.43v2.009c0,0.55,0.451,1,1,1h0.383v3.394c0,3.033-2.468,5.5-5.5,5.5H18.303c-3.033,0-5.5-2.467-5.5-5.5v-0.372h1.807\r\n" +
                "\t\tc0.55,0,0.775-0.39,0.5-0.866l-4.26-7.381c-0.275-0.477-0.725-0.477-1,0l-4.26,7.381c-0.275,0.477-0.05,0.866,0.5,0.866h1.713\r\n" +
                "\t\tv0.372c0,5.79,4.71,10.5,10.5,10.5h12.514c5.79,0,10.5-4.71,10.5-10.5v-3.394h0.688c0.551,0,1-0.45,1-1v-2.009h5.922v1.466\r\n" +
                "\t\tc0,0.55,0.449,1,1,1h4.984c0.549,0,1-0.45,1-1v-4.984C55.911,18.994,55.459,18.544,54.911,18.544z M51.418,18.544h-1.492\r\n" +
                "\t\tc-0.551,0-1,0.45-1,1v1.466h-5.922v-2.009c0-0.55-0.449-1-1-1h-6.07c-0.549,0-1,0.45-1,1v2.009h-5.43v-1.466c0-0.55-0.449-1-1-1\r\n" +
                "\t\th-1.49v-7.008c0-0.796,0.315-1.547,0.887-2.116c0.573-0.57,1.332-0.884,2.137-0.884h18.357c0.805,0,1.563,0.314,2.137,0.884\r\n" +
                "\t\tc0.571,0.568,0.887,1.32,0.887,2.116V18.544z M48.462,52.94h4.02v-0.957h-2.765v-1.669h2.569v-0.953h-2.569v-1.232h2.765v-0.957\r\n" +
                "\t\th-4.02V52.94z M45.898,50.755c0,0.477-0.097,0.822-0.289,1.035s-0.493,0.319-0.901,0.319c-0.398,0-0.695-0.106-0.892-0.321\r\n" +
                "\t\tc-0.197-0.214-0.295-0.562-0.295-1.041v-3.575h-1.268v3.609c0,0.751,0.211,1.317,0.634,1.702c0.422,0.384,1.029,0.576,1.82,0.576\r\n" +
                "\t\tc0.788,0,1.396-0.19,1.82-0.571c0.425-0.38,0.637-0.949,0.637-1.707v-3.609h-1.267V50.755z M31.727,48.033h0.942v4.046h-0.942\r\n" +
                "\t\tv0.861h3.146v-0.861h-0.941v-4.046h0.941v-0.861h-3.146V48.033z M39.785,50.9l-2.273-3.729H35.98v5.769h1.171v-4.23l2.588,4.23\r\n" +
                "\t\th1.218v-5.769h-1.172V50.9z");
        svgpath.setFill(Color.WHITE);
        icon.getChildren().add(svgpath);

        return icon;
    }

    /**
     * Same as build, but also assigns the given UUID so the result carries that identity instead
     * of whatever default the superclass gives.
     */
    public static IconContinue build(UUID uuid)
    {
        IconContinue icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Identical to build; unlike IconForBlockLast.buildForDock, there is no separate dock layout
     * for this icon.
     */
    public static IconContinue build4Dock()
    {
        return build();
    }

    /**
     * Returns a freshly built icon rather than a clone, and setUUID is not called, so the
     * original's UUID is not carried over.
     */
    @Override
    public IconContinue getCopy()
    {
        return build();
    }

    /**
     * Left and right return true while upper and downer return false, so this icon joins only
     * sideways.
     */
    @Override
    public boolean isLeftJoinnable()
    {
        return true;
    }

    @Override
    public boolean isRightJoinnable()
    {
        return true;
    }

    @Override
    public boolean isUpperJoinnable()
    {
        return false;
    }

    @Override
    public boolean isDownerJoinnable()
    {
        return false;
    }
}
