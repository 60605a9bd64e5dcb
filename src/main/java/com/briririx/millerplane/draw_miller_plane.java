/*
 * Draws a plane given by three digits h, k and l inside a cube on an Android screen. The digits
 * are reduced by their gcd and become intercepts at gridStep/h along X, gridStep/k along Y and
 * diagonalLength/l along an oblique Z drawn at 30 degrees. The shared vertices array holds the
 * cube's eight projected corners, and axesMode, set by the checkbox handler, picks which corner is
 * the origin and so which way each axis runs. Each button press refills vertices, fills the plane
 * with drawFaces, draws axes, origin marker and cube edges over it, then scales the bitmap to the
 * display.
 */
package com.briririx.millerplane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All drawing helpers share one Paint passed in from onClick, so each one sets or resets the paint
 * state it needs; a gradient shader left by a face fill would otherwise color later strokes.
 */
public class draw_miller_plane extends AppCompatActivity {

    /**
     * Side in pixels of the square bitmap; the X axis runs out to this x, and the bitmap is scaled
     * to the screen only afterwards.
     */
    private int canvasSize = 1200;
    /**
     * Cube edge for X and Y in pixels, 600 with the default canvas; an index h puts the X
     * intercept at gridStep/h, so h=2 gives 300.
     */
    private int gridStep = canvasSize/2;
    /**
     * On-screen length of the Z edge, 65 percent of gridStep (390 pixels), laid at 30 degrees so
     * the cube appears in oblique projection.
     */
    private int diagonalLength = gridStep*65/100;
    /**
     * Screen coordinates of the cube's eight corners, filled by initVertices; index i is also the
     * origin corner for axesMode i, and drawEdges joins them into twelve edges.
     */
    private int[][] vertices = new int[8][2];
    /**
     * Looked up again on every checkbox click rather than once in onCreate.
     */
    CheckBox checkboxX,checkboxY,checkboxZ,checkboxNone;
    /**
     * Values 0 to 7 pick vertices[axesMode] as origin; 8 means None is checked together with an
     * axis, 9 means no box is checked, and 10 marks a rejected 000 entry until the checkboxes are
     * read again.
     */
    private int axesMode = 0;

    /**
     * Fits the bitmap inside the display keeping its aspect ratio by applying the smaller of the
     * two ratios to both sides; for a 1080 by 1920 display the ratios are 0.9 and 1.6, so the
     * 1200-pixel canvas becomes 1080 by 1080. An exception is printed and null returned, which
     * onClick checks before setting the image.
     */
    private Bitmap scaleToDisplay(Bitmap bitmap) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int dispWidth = metrics.widthPixels;
            int dispHeight = metrics.heightPixels;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float XRatio = (float) dispWidth / width;
            float YRatio = (float) dispHeight / height;
            float scaleRatio = XRatio > YRatio ? YRatio : XRatio;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scaleRatio, scaleRatio);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Euclid's algorithm on remainders: gcd(4,6) sets big 6 and small 4, the remainder 2 becomes
     * small, then 4 % 2 is 0 and 2 is returned. If either argument is 0 the other is returned, so
     * gcd(0,3) is 3 and gcd(0,0) is 0, letting drawFaces reduce triples that contain zeros.
     */
    public int gcd(int p, int q) {
        if (p == 0 || q == 0) {
            return p + q;
        }

        int big,small;

        if(p>q)
            big=p;
        else
            big=q;

        if(p<q)
            small=p;
        else
            small=q;

        int diff = big % small;

        while (diff != 0) {
            big = small;
            small = diff;
            diff = big % small;
        }

        return small;
    }

    /**
     * Plots the three axis intercepts and fills the part of the plane inside the cube, from the
     * origin corner and axis directions that axesMode selects. miller must be a nonzero number
     * below 1000 whose decimal digits are h, k and l.
     */
    void drawFaces(int miller,Canvas canvas,Paint paint)
    {
        int h=0,k=0,l=0;
        int[] pointA = {0,0};
        int[] pointB = {0,0};
        int[] pointC = {0,0};
        // The digits are read arithmetically, so an entry typed as 012 parses to 12 and still
        // yields h=0, k=1, l=2, while 123 yields 1, 2 and 3.
        h=miller/100;
        k=(miller/10)%10;
        l=miller%10;
        // Reduces the indices by their common factor so that (2,2,0) draws the same plane as
        // (1,1,0). commonFactor is 0 only when all three digits are 0; the click handler rejects
        // that value before calling here.
        int commonFactor=gcd(gcd(h,k),l);
        h=h/commonFactor;
        k=k/commonFactor;
        l=l/commonFactor;
        // A zero index leaves its offset at 0, so that intercept point lands on the origin corner;
        // the zero-index blocks below then sweep the face a full edge along that axis instead.
        int dx=0,dy=0,dz=0,dzX=0,dzY=0;
        // Integer division: h=3 gives 200 pixels and h=7 gives 85, truncating 85.7.
        if(h!=0)
            dx=gridStep/h;
        if(k!=0)
            dy=gridStep/k;
        if(l!=0) {
            // The Z offset is split into screen components along the 30-degree oblique; with l=1
            // dz is 390, about 337 pixels sideways and 195 vertically, the same step initVertices
            // uses for the full Z edge.
            dz = diagonalLength / l;
            dzX = (int) (dz * Math.cos(Math.toRadians(30)));
            dzY = (int) (dz * Math.sin(Math.toRadians(30)));
        }

        // Each case steps from vertices[axesMode] toward the far side of the cube: X goes right
        // from left corners 0, 2, 3, 7 and left from 1, 4, 5, 6; Y goes up from bottom corners and
        // down from top corners 2, 5, 6, 7; Z goes down-left from back corners 0, 1, 2, 6 and
        // up-right from front corners 3, 4, 5, 7.
        switch (axesMode){
            case 0:
                pointA[0] = dx+vertices[0][0];
                pointA[1] = vertices[0][1];
                pointB[0] = vertices[0][0];
                pointB[1] =vertices[0][1]-dy;
                pointC[0] = vertices[0][0]-dzX;
                pointC[1] =dzY+vertices[0][1];
                break;
            case 1:
                pointA[0] = vertices[1][0]-dx;
                pointA[1] = vertices[1][1];
                pointB[0] = vertices[1][0];
                pointB[1] =vertices[1][1]-dy;
                pointC[0] = vertices[1][0]-dzX;
                pointC[1] =dzY+vertices[1][1];
                break;
            case 2:
                pointA[0] = dx+vertices[2][0];
                pointA[1] = vertices[2][1];
                pointB[0] = vertices[2][0];
                pointB[1] =vertices[2][1]+dy;
                pointC[0] = vertices[2][0]-dzX;
                pointC[1] =dzY+vertices[2][1];
                break;
            case 3:
                pointA[0] = dx+vertices[3][0];
                pointA[1] = vertices[3][1];
                pointB[0] = vertices[3][0];
                pointB[1] =vertices[3][1]-dy;
                pointC[0] = dzX+vertices[3][0];
                pointC[1] =vertices[3][1]-dzY;
                break;

            case 4:
                pointA[0] = vertices[4][0]-dx;
                pointA[1] = vertices[4][1];
                pointB[0] = vertices[4][0];
                pointB[1] =vertices[4][1]-dy;
                pointC[0] = dzX+vertices[4][0];
                pointC[1] =vertices[4][1]-dzY;
                break;

            case 5:
                pointA[0] = vertices[5][0]-dx;
                pointA[1] = vertices[5][1];
                pointB[0] = vertices[5][0];
                pointB[1] =vertices[5][1]+dy;
                pointC[0] = dzX+vertices[5][0];
                pointC[1] =vertices[5][1]-dzY;
                break;

            case 6:
                pointA[0] = vertices[6][0]-dx;
                pointA[1] = vertices[6][1];
                pointB[0] = vertices[6][0];
                pointB[1] =vertices[6][1]+dy;
                pointC[0] = vertices[6][0]-dzX;
                pointC[1] =dzY+vertices[6][1];
                break;

            case 7:
                pointA[0] = dx+vertices[7][0];
                pointA[1] = vertices[7][1];
                pointB[0] = vertices[7][0];
                pointB[1] =vertices[7][1]+dy;
                pointC[0] = dzX+vertices[7][0];
                pointC[1] =vertices[7][1]-dzY;
                break;

            // onClick only calls this for modes 0 to 7, so the error modes draw nothing here.
            default:
                return;
        }

        // Marker colors match the axis lines drawn by drawAxes: cyan for X, white for Y, magenta
        // for Z.
        drawPoint(pointA,20,canvas,paint,Color.CYAN);
        drawPoint(pointB,20,canvas,paint,Color.WHITE);
        drawPoint(pointC,20,canvas,paint,Color.MAGENTA);

        // For any triple that is not all zero exactly one of the seven blocks below matches: all
        // three nonzero, exactly one zero, or exactly two zeros. With all three nonzero the plane
        // cuts the cube in triangle ABC, outlined and then filled.
        if(h!=0 && k!=0 && l!=0)
        {
            drawSegment(pointA,pointB,canvas,paint,Color.YELLOW);
            drawSegment(pointC,pointB,canvas,paint,Color.YELLOW);
            drawSegment(pointA,pointC,canvas,paint,Color.YELLOW);
            // Reset drops the STROKE style drawSegment left, so the path is filled with the
            // default FILL style and colored by the gradient shader alone.
            paint.reset();
            // Both gradient ends use pointA's y, so the shading runs horizontally between the x
            // positions of A and B.
            paint.setShader(new LinearGradient(pointA[0], pointA[1], pointB[0], pointA[1], Color.BLUE, Color.CYAN, Shader.TileMode.MIRROR));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointA[0],pointA[1]);
            path.lineTo(pointB[0], pointB[1]);
            path.lineTo(pointC[0], pointC[1]);
            path.lineTo(pointA[0], pointA[1]);
            canvas.drawPath(path, paint);
        }


        // Only l is nonzero: the plane is parallel to X and Y, a gridStep square through point C
        // extended along the X and Y directions of the origin corner.
        if(h==k && k==0)
        {
            paint.reset();
            paint.setShader(new LinearGradient(pointC[0], pointC[1], pointC[0]+gridStep, pointC[1]-gridStep, Color.BLUE, Color.CYAN, Shader.TileMode.MIRROR));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointC[0],pointC[1]);
            // Corners 0 and 3 have X right and Y up, 1 and 4 X left and Y up, 2 and 7 X right and
            // Y down, 5 and 6 X left and Y down.
            if(axesMode==0 || axesMode == 3) {
                path.lineTo(pointC[0] + gridStep, pointC[1]);
                path.lineTo(pointC[0] + gridStep, pointC[1] - gridStep);
                path.lineTo(pointC[0], pointC[1] - gridStep);
            }
            else if(axesMode==1 || axesMode == 4)
            {
                path.lineTo(pointC[0] - gridStep, pointC[1]);
                path.lineTo(pointC[0] - gridStep, pointC[1] - gridStep);
                path.lineTo(pointC[0], pointC[1] - gridStep);
            }
            else if(axesMode==2 || axesMode == 7)
            {
                path.lineTo(pointC[0] + gridStep, pointC[1]);
                path.lineTo(pointC[0] + gridStep, pointC[1] + gridStep);
                path.lineTo(pointC[0], pointC[1] + gridStep);
            }
            else if(axesMode==5 || axesMode == 6)
            {
                path.lineTo(pointC[0] - gridStep, pointC[1]);
                path.lineTo(pointC[0] - gridStep, pointC[1] + gridStep);
                path.lineTo(pointC[0], pointC[1] + gridStep);
            }
            path.lineTo(pointC[0], pointC[1]);
            canvas.drawPath(path, paint);
        }

        // Only k is nonzero: the plane is parallel to X and Z, a parallelogram through point B
        // with one side of gridStep along X and one full Z edge.
        if(h==l && l==0)
        {
            // The full Z edge in screen components; unlike dzX and dzY it is not divided by l,
            // which is 0 here.
            int mod_dx = (int) (diagonalLength * Math.cos(Math.toRadians(30)));
            int mod_dy = (int) (diagonalLength * Math.sin(Math.toRadians(30)));
            paint.reset();
            paint.setShader(new LinearGradient(pointB[0], pointB[1], pointB[0]-mod_dx, pointB[1]+mod_dy, Color.BLUE, Color.CYAN, Shader.TileMode.MIRROR));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointB[0],pointB[1]);
            // Corners 0 and 2 run X right and Z down-left, 1 and 6 X left and Z down-left, 3 and 7
            // X right and Z up-right, 4 and 5 X left and Z up-right.
            if(axesMode==0 || axesMode == 2) {
                path.lineTo(pointB[0] + gridStep, pointB[1]);
                path.lineTo(pointB[0] + gridStep-mod_dx, pointB[1] + mod_dy);
                path.lineTo(pointB[0]-mod_dx, pointB[1] + mod_dy);
            }
            else if(axesMode==1 || axesMode == 6)
            {
                path.lineTo(pointB[0] - gridStep, pointB[1]);
                path.lineTo(pointB[0] - gridStep-mod_dx, pointB[1] + mod_dy);
                path.lineTo(pointB[0]-mod_dx, pointB[1] + mod_dy);
            }
            else if(axesMode==3 || axesMode == 7)
            {
                path.lineTo(pointB[0] + gridStep, pointB[1]);
                path.lineTo(pointB[0] + gridStep+mod_dx, pointB[1] - mod_dy);
                path.lineTo(pointB[0]+mod_dx, pointB[1] - mod_dy);
            }
            else if(axesMode==5 || axesMode == 4)
            {
                path.lineTo(pointB[0] - gridStep, pointB[1]);
                path.lineTo(pointB[0] - gridStep+mod_dx, pointB[1] - mod_dy);
                path.lineTo(pointB[0]+mod_dx, pointB[1] - mod_dy);
            }
            path.lineTo(pointB[0], pointB[1]);
            canvas.drawPath(path, paint);
        }

        // Only h is nonzero: the plane is parallel to Y and Z, a parallelogram from point A one
        // gridStep along Y and one full Z edge. The gradient is anchored at pointB, which equals
        // the origin corner here because k is 0.
        if(l==k && k==0)
        {
            int mod_dx = (int) (diagonalLength * Math.cos(Math.toRadians(30)));
            int mod_dy = (int) (diagonalLength * Math.sin(Math.toRadians(30)));
            paint.reset();
            paint.setShader(new LinearGradient(pointB[0], pointB[1], pointB[0]-mod_dx, pointB[1]+mod_dy, Color.BLUE, Color.CYAN, Shader.TileMode.MIRROR));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointA[0],pointA[1]);
            // Corners 0 and 1 run Y up and Z down-left, 2 and 6 Y down and Z down-left, 3 and 4 Y
            // up and Z up-right, 5 and 7 Y down and Z up-right.
            if(axesMode==0 || axesMode == 1)
            {
                path.lineTo(pointA[0], pointA[1]-gridStep);
                path.lineTo(pointA[0]-mod_dx, pointA[1] - gridStep+mod_dy);
                path.lineTo(pointA[0]-mod_dx, pointA[1] + mod_dy);
            }
            else if(axesMode==2 || axesMode == 6)
            {
                path.lineTo(pointA[0], pointA[1]+gridStep);
                path.lineTo(pointA[0]-mod_dx, pointA[1] + gridStep+mod_dy);
                path.lineTo(pointA[0]-mod_dx, pointA[1] + mod_dy);
            }
            else if(axesMode==3 || axesMode == 4)
            {
                path.lineTo(pointA[0], pointA[1]-gridStep);
                path.lineTo(pointA[0]+mod_dx, pointA[1] - gridStep-mod_dy);
                path.lineTo(pointA[0]+mod_dx, pointA[1] - mod_dy);
            }
            else if(axesMode==5 || axesMode == 7)
            {
                path.lineTo(pointA[0], pointA[1] +gridStep);
                path.lineTo(pointA[0]+mod_dx, pointA[1] + gridStep-mod_dy);
                path.lineTo(pointA[0]+mod_dx, pointA[1] - mod_dy);
            }
            path.lineTo(pointA[0], pointA[1]);
            canvas.drawPath(path, paint);
        }

        // Only h is zero: the plane contains edge CB and is parallel to X, so that edge is swept
        // one gridStep across the cube, leftward from right-side corners 1, 4, 5 and 6 and
        // rightward otherwise.
        if(h==0&&k!=0&&l!=0)
        {
            paint.reset();
            paint.setShader(new LinearGradient(pointC[0], pointC[1],pointB[0],pointB[1], Color.CYAN, Color.BLUE
                    , Shader.TileMode.CLAMP));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointC[0],pointC[1]);
            path.lineTo(pointB[0],pointB[1]);
            if(axesMode==1 || axesMode == 4 || axesMode == 5 || axesMode == 6){
                path.lineTo(pointB[0]-gridStep,pointB[1]);
                path.lineTo(pointC[0]-gridStep,pointC[1]);
            }
            else {
                path.lineTo(pointB[0] + gridStep, pointB[1]);
                path.lineTo(pointC[0] + gridStep, pointC[1]);
            }
            path.lineTo(pointC[0],pointC[1]);
            canvas.drawPath(path, paint);
        }

        // Only k is zero: edge AC is swept one gridStep along Y, downward from top corners 2, 5, 6
        // and 7 and upward otherwise.
        if(h!=0&&k==0&&l!=0)
        {
            paint.reset();
            paint.setShader(new LinearGradient(pointC[0], pointC[1],pointA[0],pointA[1], Color.CYAN, Color.BLUE
                    , Shader.TileMode.CLAMP));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointA[0],pointA[1]);
            path.lineTo(pointC[0],pointC[1]);
            if(axesMode==2 || axesMode==5 || axesMode==6 || axesMode == 7) {
                path.lineTo(pointC[0], pointC[1]+gridStep);
                path.lineTo(pointA[0], pointA[1]+gridStep);
            }
            else {
                path.lineTo(pointC[0], pointC[1] - gridStep);
                path.lineTo(pointA[0], pointA[1] - gridStep);
            }
            path.lineTo(pointA[0],pointA[1]);
            canvas.drawPath(path, paint);
        }


        // Only l is zero: edge AB is swept one full Z edge, up-right from front corners 3, 4, 5
        // and 7 and down-left from the back corners.
        if(h!=0&&k!=0&&l==0)
        {
            int mod_dx = (int) (diagonalLength * Math.cos(Math.toRadians(30)));
            int mod_dy = (int) (diagonalLength * Math.sin(Math.toRadians(30)));
            paint.reset();
            paint.setShader(new LinearGradient(pointA[0], pointA[1],pointB[0],pointB[1], Color.CYAN, Color.BLUE
                    , Shader.TileMode.CLAMP));
            android.graphics.Path path;
            path = new android.graphics.Path();
            path.reset();
            path.moveTo(pointA[0],pointA[1]);
            path.lineTo(pointB[0],pointB[1]);
            if(axesMode==3 || axesMode==4 || axesMode==5 || axesMode == 7) {
                path.lineTo(pointB[0]+mod_dx, pointB[1]-mod_dy);
                path.lineTo(pointA[0]+mod_dx, pointA[1]-mod_dy);
            }
            else {
                path.lineTo(pointB[0]-mod_dx, pointB[1]+mod_dy);
                path.lineTo(pointA[0]-mod_dx, pointA[1]+mod_dy);
            }
            path.lineTo(pointA[0],pointA[1]);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Reset first clears any gradient shader left by drawFaces, since drawSegment sets only the
     * color and a shader would take its place. The twelve segments join each corner to its three
     * neighbours as laid out by initVertices.
     */
    public void drawEdges(Canvas canvas,Paint paint)
    {
        paint.reset();
        drawSegment(vertices[0],vertices[1],canvas,paint,Color.YELLOW);
        drawSegment(vertices[0],vertices[2],canvas,paint,Color.YELLOW);
        drawSegment(vertices[0],vertices[3],canvas,paint,Color.YELLOW);

        drawSegment(vertices[1],vertices[6],canvas,paint,Color.YELLOW);
        drawSegment(vertices[1],vertices[4],canvas,paint,Color.YELLOW);

        drawSegment(vertices[3],vertices[4],canvas,paint,Color.YELLOW);
        drawSegment(vertices[3],vertices[7],canvas,paint,Color.YELLOW);

        drawSegment(vertices[2],vertices[6],canvas,paint,Color.YELLOW);
        drawSegment(vertices[2],vertices[7],canvas,paint,Color.YELLOW);

        drawSegment(vertices[5],vertices[4],canvas,paint,Color.YELLOW);
        drawSegment(vertices[5],vertices[6],canvas,paint,Color.YELLOW);
        drawSegment(vertices[5],vertices[7],canvas,paint,Color.YELLOW);
    }

    /**
     * Draws three lines from vertices[currAxes] to the canvas border: X right at the same height,
     * Y straight up, Z down-left at 30 degrees to the left border. From corner 0 at (400, 800) the
     * Z line ends at x 0 and y about 1030, since 400 times tan 30 degrees is about 231.
     */
    public void drawAxes(Canvas canvas,Paint paint,int currAxes)
    {
        int[] end = {0,0};
        end[0]=canvasSize;
        end[1]=vertices[currAxes][1];
        drawSegment(vertices[currAxes],end,canvas,paint,Color.CYAN);
        // Labels use whatever color and style the preceding drawSegment set, so each letter takes
        // the color of its axis.
        paint.setTextSize(50);
        canvas.drawText("X",end[0]-50,end[1]-25,paint);

        end[0]=vertices[currAxes][0];
        end[1]=0;
        drawSegment(vertices[currAxes],end,canvas,paint,Color.WHITE);
        canvas.drawText("Y",end[0]-50,end[1]+50,paint);

        end[0]=0;
        end[1]=(int) (vertices[currAxes][1]+vertices[currAxes][0]*Math.tan(Math.toRadians(30)));
        drawSegment(vertices[currAxes],end,canvas,paint,Color.MAGENTA);
        canvas.drawText("Z",end[0]+20,end[1]+45,paint);
    }

    /**
     * Resets the shared paint first, so the filled dot carries no shader or outline style from an
     * earlier call.
     */
    public void drawPoint(int[] loc,int radius,Canvas canvas,Paint paint,int color)
    {
        paint.reset();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        paint.setAntiAlias(true);
        canvas.drawCircle(loc[0],loc[1],radius,paint);
    }

    /**
     * Unlike drawPoint this keeps other paint state, so callers that follow a gradient fill reset
     * the paint before calling it.
     */
    public void drawSegment(int[] A,int[] B,Canvas canvas,Paint paint,int color)
    {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setAntiAlias(true);
        canvas.drawLine(A[0],A[1],B[0],B[1],paint);
    }

    /**
     * Builds the cube from corner 0 at one third across and two thirds down (400, 800 by default):
     * 1 and 2 are one gridStep right and up, 3 is one oblique Z edge down-left, 4 and 5 step right
     * and then up from 3, and 6 and 7 combine coordinates of existing corners. It must run before
     * any drawing method reads vertices.
     */
    public void initVertices()
    {
        vertices[0][0] = canvasSize/3;
        vertices[0][1] = canvasSize-canvasSize/3;
        vertices[1][0] = vertices[0][0] + gridStep;
        vertices[1][1] = vertices[0][1];
        vertices[2][0] = vertices[0][0];
        vertices[2][1] = vertices[0][1] - gridStep;
        vertices[3][0] = (int) (vertices[0][0] - diagonalLength * Math.cos(Math.toRadians(30)));
        vertices[3][1] = (int) (vertices[0][1] + diagonalLength * Math.sin(Math.toRadians(30)));
        vertices[4][0] = vertices[3][0] + gridStep;
        vertices[4][1] = vertices[3][1];
        vertices[5][0] = vertices[4][0];
        vertices[5][1] = vertices[4][1] - gridStep;
        vertices[6][0] = vertices[1][0];
        vertices[6][1] = vertices[2][1];
        vertices[7][0] = vertices[3][0];
        vertices[7][1] = vertices[5][1];
    }


    /**
     * Maps the boxes to axesMode: None alone gives 0, X 1, Y 2, Z 3, X and Z 4, all three 5, X and
     * Y 6, Y and Z 7. Each checked axis moves the origin to the cube corner on the far side along
     * that axis, so its intercept runs the opposite way.
     */
    public void onCheckboxClicked(View view)
    {
        checkboxX = findViewById(R.id.checkbox_x);
        checkboxY = findViewById(R.id.checkbox_y);
        checkboxZ = findViewById(R.id.checkbox_z);
        checkboxNone = findViewById(R.id.checkbox_none);

        if(checkboxNone.isChecked())
        {
            axesMode = 0;
        }

        // None together with any axis is contradictory, so mode 8 overrides the 0 set just above.
        if(checkboxNone.isChecked() && (checkboxX.isChecked() || checkboxY.isChecked() || checkboxZ.isChecked()))
        {
            axesMode = 8;
        }
        else if(checkboxX.isChecked())
        {
            if(checkboxY.isChecked())
            {
                if(checkboxZ.isChecked()) {
                    axesMode = 5;
                }
                else {
                    axesMode = 6;
                }
            }
            else {
                if(checkboxZ.isChecked()) {
                    axesMode = 4;
                }
                else {
                    axesMode = 1;
                }
            }
        }
        else if(checkboxY.isChecked()) {
            if(checkboxZ.isChecked()) {
                axesMode = 7;
            }
            else {
                axesMode = 2;
            }
        }
        else if(checkboxZ.isChecked()) {
            axesMode = 3;
        }
        // No box at all gives 9, which onClick reports as a missing axes choice.
        if(!checkboxNone.isChecked() && !checkboxX.isChecked() && !checkboxY.isChecked() && !checkboxZ.isChecked()) {
            axesMode = 9;
        }
    }

    /**
     * Only wires the draw button; all drawing happens in its click handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_miller_plane);


        Button draw_miller = findViewById(R.id.draw_miller);

        draw_miller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView message = findViewById(R.id.message_bar);
                EditText miller = findViewById(R.id.miller);
                ImageView iv = findViewById(R.id.iv);
                initVertices();


                // A new bitmap on every press, so nothing from the previous drawing carries over.
                Bitmap bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);


                // Choose a background color
                canvas.drawColor(Color.BLACK);

                Paint paint = new Paint();

                // The entry must be exactly three characters and the mode a real corner before it
                // is parsed, so a two-character entry such as 12 falls through to the last
                // message.
                if(miller.getText().length()==3 && axesMode<8 && axesMode >=0) {
                    int a=0;
                    // 000 would make every intercept infinite and gcd return 0 for the division,
                    // so it is rejected and axesMode is pushed past the valid range for this click.
                    if ((a = Integer.parseInt(miller.getText().toString())) != 0) {
                        drawFaces(a, canvas, paint);
                        message.setText("");
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        message.setText("Please Enter Valid Miller Indices ");
                        axesMode=10;
                        iv.setVisibility(View.GONE);
                    }
                }
                else if(axesMode == 8){
                    message.setText("Please Enter Valid Miller Indices ");
                    iv.setVisibility(View.GONE);
                }
                else if(axesMode == 9)
                {
                    message.setText("Please Select Appropriate\nAxes Configuration ");
                    iv.setVisibility(View.GONE);
                }
                else {
                        message.setText("Please Enter Miller Indices ");
                        iv.setVisibility(View.GONE);
                }


                // Reset before the axes because drawFaces may have left a gradient shader on the
                // shared paint.
                paint.reset();

                paint.setColor(Color.YELLOW);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(8);
                paint.setAntiAlias(true);

                // In the error modes the axes are still drawn from corner 0 with no origin marker,
                // while the image view stays hidden.
                if(axesMode>7)
                {
                    drawAxes(canvas,paint,0);
                }
                else {
                    drawAxes(canvas, paint, axesMode);
                    // The red dot marks the origin corner chosen by the checkboxes.
                    drawPoint(vertices[axesMode],15,canvas,paint,Color.RED);
                }
                drawEdges(canvas,paint);


                // Same test as above, but a 000 entry has by now set axesMode to 10, so that
                // drawing is neither scaled nor shown.
                if(miller.getText().length()==3 && axesMode<8 && axesMode >=0) {
                    bitmap = scaleToDisplay(bitmap);
                    if (bitmap != null) {
                        iv.setImageBitmap(bitmap);
                    }
                }
                // The checkboxes set the mode again, so the next valid entry is drawn.
                if(axesMode == 10) {
                    onCheckboxClicked(view);
                }

            }// onClick ends
        });// setOnClickListener ends
    }
}
