/*
 * Selects where a ParameterButton draws its bar: PLUS low, MINUS high.
 */
package jp.co.lanlavan.palette.icon;

/**
 * ParameterButtonの上下方向を表す値。
 */
public enum ParameterButtonDirection
{
    PLUS, MINUS;
}
