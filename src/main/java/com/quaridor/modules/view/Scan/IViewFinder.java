/*
 * Defines what a scanner view finder must provide: its framing rectangle and its width and height,
 * plus setters for the laser, mask colour, border colour, width, length, corner radius, alpha and
 * rounding, the offset, and a square shape.
 */
package com.quaridor.modules.view.Scan;

import android.graphics.Rect;

public interface IViewFinder {

    void setupViewFinder();

    Rect getFramingRect();

    int getWidth();

    int getHeight();

    void setLaserEnabled(boolean isLaserEnabled);

    void setLaserColor(int laserColor);

    void setMaskColor(int maskColor);

    void setBorderColor(int borderColor);

    void setBorderStrokeWidth(int borderStrokeWidth);

    void setBorderLineLength(int borderLineLength);

    void setBorderCornerRadius(int borderCornerRadius);

    void setViewFinderOffset(int offset);

    void setBorderAlpha(float alpha);

    void setBorderCornerRounded(boolean isBorderCornersRounded);

    void setSquareViewFinder(boolean isSquareViewFinder);
}
