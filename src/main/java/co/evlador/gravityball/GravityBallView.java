/*
 * Runs a tilt-ball game on a SurfaceView. A render thread started in surfaceCreated locks the
 * canvas for each frame, paints a background chosen by the landing count, and tests six moving
 * balls against six oval holes. It then draws the holes, the balls and a row of small landed balls
 * before posting the frame. Ball positions change only in moveBalls, which scales per-ball kasoku
 * factors set from outside. specialBallColor picks the rules: in mode 0 a ball counts only in the
 * hole matching its random colour and scores by colour, while in mode 1 any hole takes any ball
 * for a fixed score.
 */
package co.evlador.gravityball;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Acts as its own surface callback and as the body of the render thread, so its fields are shared
 * between the render thread running run() and whatever thread calls the public setters, pause and
 * resume.
 */
public class GravityBallView extends SurfaceView implements
        SurfaceHolder.Callback, Runnable {

    /**
     * Resources taken while the instance initialises; run() decodes every background bitmap from
     * it.
     */
    Resources resources = this.getResources();

    /**
     * Volatile so the loop in run() sees a false written by pause or surfaceDestroyed on another
     * thread and leaves after finishing its current frame.
     */
    private volatile boolean running;
    /**
     * run() re-reads this from getHolder() at the top of every frame, so the value stored by
     * surfaceCreated only lasts until the first frame begins.
     */
    private SurfaceHolder holder;
    /**
     * Read twice in the constructor for the hole-size flag, and once per frame in wrapAndDrawBalls
     * for how many extra balls to draw.
     */
    SharedPreferencesStore store;
    /**
     * Canvas from lockCanvas for the current frame; landBallsFixedColor and landBallsRandomColor
     * read its size and draw on it, so they may only run between the lock and unlockCanvasAndPost
     * in run().
     */
    private Canvas lockedCanvas;
    /**
     * Created anew in each surfaceCreated and set to null in surfaceDestroyed once it has been
     * joined.
     */
    private Thread gameThread;

    // フレーム開始時間
    private long frameStartMillis;

    // フレーム終了時間
    private long frameEndMillis;

    /**
     * Small sizes in dp, used for screenSizeClass 0; the constructor multiplies each by display
     * density and adds 0.5 before truncating, so 55 at density 2.0 gives 110.5 and then 110 px.
     */
    private final Float ballSizeSmall = 55.0f;
    private final Float topMarginSmall = 35.0f;
    private final Float sideMarginSmall = 5.0f;

    /**
     * Medium sizes for screenSizeClass 1; at density 3.0 the ball is (int)(82 × 3 + 0.5) = 246 px
     * and the side margin (int)(7.5 × 3 + 0.5) = 23 px.
     */
    private final Float ballSizeMedium = 82.0f;
    private final Float topMarginMedium = 52.0f;
    private final Float sideMarginMedium = 7.5f;

    /**
     * Large sizes for screenSizeClass 2, twice the small ones; 110 dp at density 1.5 becomes 165.5
     * and then 165 px.
     */
    private final Float ballSizeLarge = 110.0f;
    private final Float topMarginLarge = 70.0f;
    private final Float sideMarginLarge = 10.0f;

    // 穴の半径
    private int ballRadius;
    // xyの加速度
    private double kasokux1, kasokux2, kasokux3, kasokux4, kasokux5, kasokux6, kasokuy1, kasokuy2, kasokuy3, kasokuy4, kasokuy5, kasokuy6;
    /**
     * Pixel side of a moving ball's square bounds; it stays 0 when screenSizeClass is not 0, 1 or
     * 2, because the constructor's switch then sets nothing.
     */
    private int ballSize;
    /**
     * Subtracted from the canvas height to get the play height h, and also the y where the top
     * hole starts.
     */
    private int topMargin;
    /**
     * Subtracted from the canvas width to get the play width w, and also the x where the left-hand
     * holes start.
     */
    private int sideMargin;
    /**
     * Each of the three density values scales one of ballSize, topMargin and sideMargin; all three
     * read the same display density.
     */
    final float densityBall = getContext().getResources().getDisplayMetrics().density;
    final float densityTop = getContext().getResources().getDisplayMetrics().density;
    final float densitySide = getContext().getResources().getDisplayMetrics().density;
    /**
     * Ball shaders built once in the constructor for the final ballSize; cyan-blue and the five
     * white-based ones are handed out at random by getRandomRadialGradient1 to 6, while coral-gold
     * comes only from getDefaultShader.
     */
    private RadialGradient gradientCyanBlue;
    private RadialGradient gradientWhiteRed;
    private RadialGradient gradientWhiteGreen;
    private RadialGradient gradientWhiteGray;
    private RadialGradient gradientWhiteYellow;
    private RadialGradient gradientWhiteMagenta;
    private RadialGradient gradientCoralGold;

    /**
     * True when the balls should get new random shaders at the start of the next mode-0 frame;
     * run() clears it after doing so and sets it again on every mode-1 frame.
     */
    private boolean gradientsNeedUpdate = true;
    /**
     * Index 0 to 5 of the gradient each ball was last given; in mode 0 it is also the wall index
     * that ball must land in and it selects that ball's points.
     */
    private int gradientIndex1, gradientIndex2, gradientIndex3, gradientIndex4, gradientIndex5, gradientIndex6;

    /**
     * 0 selects the random-colour rules (coloured holes, landBallsRandomColor), 1 the shared-hole
     * rules (midnight-blue holes, landBallsFixedColor); for any other value run() draws only the
     * background.
     */
    private int specialBallColor = 0;
    /**
     * Number of leading landedBalls entries drawn along the bottom, from 0 to 10; resetLandedBalls
     * wraps it to 0 at 10 before the next entry is stored.
     */
    private int landedCount;
    /**
     * Total landings, never wrapped, unlike landedCount; it decides when ball2 (20) and ball3 (50)
     * appear and which background run() shows.
     */
    private int fallCount = 0;
    /**
     * The two background slots that run() fills and draws in turn as fallCount grows.
     */
    private Bitmap backgroundA;
    private Bitmap backgroundB;
    /**
     * Slot the next background decode goes into; the switch in run() flips it after each decode.
     */
    private boolean useBackgroundA = true;
    /**
     * Raised only through setScore, which both landing methods call on every landing.
     */
    private int score;
    /**
     * Factor applied only to the mode-0 points of ball1 and ball2; every other ball's points
     * ignore it.
     */
    private int scoreMultiplier = 1;

    // Shape
    private ShapeDrawable ball1;
    /**
     * With ball1 above, these are the six moving balls; each is swapped for a fresh drawable when
     * it lands, so the references change during play and must not be cached elsewhere.
     */
    private ShapeDrawable ball2;
    private ShapeDrawable ball3;
    private ShapeDrawable ball4;
    private ShapeDrawable ball5;
    private ShapeDrawable ball6;
    /**
     * Hole drawables; drawWallsDirect or drawWallsIndexed set their bounds each frame, and those
     * bounds are what the next frame's landing tests check.
     */
    private ShapeDrawable[] wall;
    /**
     * Drawables of landed balls in landing order; each keeps the shader it had while moving, so
     * the bottom row shows the colour each ball had when it landed.
     */
    public ShapeDrawable[] landedBalls;

    /**
     * Top-left corner of each ball's bounds in pixels; moveBalls shifts it, wrapAndDrawBalls wraps
     * it round the play area and a landing resets it to (cx, cy).
     */
    private int ball1X;
    private int ball1Y;
    private int ball2X;
    private int ball2Y;
    private int ball3X;
    private int ball3Y;
    private int ball4X;
    private int ball4Y;
    private int ball5X;
    private int ball5Y;
    private int ball6X;
    private int ball6Y;


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public GravityBallView(Context context) {
        // Builds sizes, shaders and drawables only; the render thread is not started until
        // surfaceCreated runs.
        super(context);
        // Registers this view for the surface callbacks that start and stop the render thread.
        getHolder().addCallback(this);

        setFocusable(true);
        requestFocus();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;

        // screenSizeClass is a static field on the activity and is read only here, so it must
        // already be set when this view is built; values other than 0, 1 and 2 leave all three
        // sizes at 0.
        switch (GravityBallMainGameActivity.screenSizeClass) {
            case 0:
                ballSize = (int) (this.ballSizeSmall * densityBall + 0.5f);
                topMargin = (int) (this.topMarginSmall * densityTop + 0.5f);
                sideMargin = (int) (this.sideMarginSmall * densitySide + 0.5f);
                break;

            case 1:
                ballSize = (int) (this.ballSizeMedium * densityBall + 0.5f);
                topMargin = (int) (this.topMarginMedium * densityTop + 0.5f);
                sideMargin = (int) (this.sideMarginMedium * densitySide + 0.5f);
                break;

            case 2:
                ballSize = (int) (this.ballSizeLarge * densityBall + 0.5f);
                topMargin = (int) (this.topMarginLarge * densityTop + 0.5f);
                sideMargin = (int) (this.sideMarginLarge * densitySide + 0.5f);
                break;
        }


        //エクストラ穴アイテム取得チェック
        store = new SharedPreferencesStore();
        // A hole flag of 1 makes ballRadius, which sizes the holes, 1.4 times half a ball; any
        // other value keeps it at half a ball. The division runs before the multiply, so ballSize
        // 165 gives 82 × 1.4 = 114.8, stored as 114.
        if (store.getHoleAdd(context) != 1) {
            ballRadius = ballSize / 2;
        } else if (store.getHoleAdd(context) == 1) {
            ballRadius = (int) ((ballSize / 2) * 1.4);
        }


        // グラディエーションの初期化
        gradientCyanBlue = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.CYAN, Color.BLUE, Shader.TileMode.MIRROR);
        // All ball gradients share a centre at (ballSize / 4, ballSize / 4) and radius ballSize /
        // 2. ShapeDrawable draws relative to its bounds, so the light spot stays in the upper-left
        // quarter of each ball wherever it moves, and MIRROR reflects the colours beyond the
        // radius.
        gradientWhiteRed = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.WHITE, Color.RED, Shader.TileMode.MIRROR);
        gradientWhiteGreen = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.WHITE, Color.GREEN, Shader.TileMode.MIRROR);
        gradientWhiteGray = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.WHITE, Color.DKGRAY, Shader.TileMode.MIRROR);
        gradientWhiteYellow = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.WHITE, Color.YELLOW, Shader.TileMode.MIRROR);
        gradientWhiteMagenta = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, Color.WHITE, Color.MAGENTA, Shader.TileMode.MIRROR);
        gradientCoralGold = new RadialGradient(ballSize / 4, ballSize / 4, ballSize / 2, getResources().getColor(R.color.LightCoral), getResources().getColor(R.color.Gold), Shader.TileMode.MIRROR);

        // シェイプの作成
        wall = new ShapeDrawable[7];
        // wall has seven slots, but only 0–5 are created and used. landedBalls holds at most ten
        // landed balls.
        landedBalls = new ShapeDrawable[10];


        // specialBallColor is still its initial 0 here, and both branches create the same six oval
        // holes, wall[0] to wall[5].
        switch (specialBallColor) {
            case 0:
                wall[0] = new ShapeDrawable(new OvalShape());
                wall[1] = new ShapeDrawable(new OvalShape());
                wall[2] = new ShapeDrawable(new OvalShape());
                wall[3] = new ShapeDrawable(new OvalShape());
                wall[4] = new ShapeDrawable(new OvalShape());
                wall[5] = new ShapeDrawable(new OvalShape());
                break;

            case 1:
                wall[0] = new ShapeDrawable(new OvalShape());
                wall[1] = new ShapeDrawable(new OvalShape());
                wall[2] = new ShapeDrawable(new OvalShape());
                wall[3] = new ShapeDrawable(new OvalShape());
                wall[4] = new ShapeDrawable(new OvalShape());
                wall[5] = new ShapeDrawable(new OvalShape());
                break;
        }

        // The balls start with no shader; run() gives them random gradients on its first frame in
        // either mode.
        ball1 = new ShapeDrawable(new OvalShape());
        ball2 = new ShapeDrawable(new OvalShape());
        ball3 = new ShapeDrawable(new OvalShape());
        ball4 = new ShapeDrawable(new OvalShape());
        ball5 = new ShapeDrawable(new OvalShape());
        ball6 = new ShapeDrawable(new OvalShape());




        // One pixel beyond -ballSize puts every ball just off the top-left. Unless moveBalls
        // carries it further in between, the first wrap moves x to w and the next moves y to h, so
        // the balls enter at the bottom-right corner.
        ball1X = -ballSize - 1;
        ball1Y = -ballSize - 1;

        ball2X = -ballSize - 1;
        ball2Y = -ballSize - 1;

        ball3X = -ballSize - 1;
        ball3Y = -ballSize - 1;

        ball4X = -ballSize - 1;
        ball4Y = -ballSize - 1;

        ball5X = -ballSize - 1;
        ball5Y = -ballSize - 1;

        ball6X = -ballSize - 1;
        ball6Y = -ballSize - 1;
    }

    //受け取ったCanvasにボールを描画する
    private void drawLandedBalls(Canvas canvas, int availableWidth) {
        // Lays out the first landedCount landed drawables as squares of side ballSize / 3 from the
        // left edge, starting ballRadius above the canvas bottom. With ballSize 90, ballRadius 45
        // and a 1600-px canvas, the row spans y 1555 to 1585, with balls at x 0, 30, 60 and so on.
        int curX = 0;
        int curY = canvas.getHeight() - ballRadius;//引退ボールはスクリーン下部から描画

        for (int i = 0; i < landedCount; i++) {
            // 幅を超えたら一段上に折り返す
            if (ballRadius * 2 / 3 + curX >= availableWidth) {
                // The row step is ballRadius * 2 / 3, which equals ballSize / 3 only while
                // ballRadius is half a ball; with the enlarged hole radius, rows are spaced
                // further apart than the mini-balls are tall.
                curY -= ballRadius * 2 / 3;
                curX = 0;
            }

            // Bounds are set again on each draw because these drawables were sized as full balls
            // while they moved.
            landedBalls[i].setBounds(curX, curY, curX + ballSize / 3, curY + ballSize / 3);
            landedBalls[i].draw(canvas);
            // curX advances by exactly one mini-ball width, so the squares in a row touch without
            // gaps.
            curX += ballSize / 3;
        }
    }

    /**
     * Canvas上でボールの描画位置を繰り返す
     *
     * @param canvas
     * @param w
     * @param h
     */
    private void wrapAndDrawBalls(Canvas canvas, int w, int h, int cx, int cy) {

        // ball1──────────────────────
        if (ball1X < -ballSize
                || w < ball1X
                || ball1Y < -ballSize
                || h < ball1Y) {
            // The outer test fires once the ball is wholly outside: more than ballSize left of or
            // above the area, or past w or h. Only the first matching inner branch runs (right,
            // left, bottom, top), so one coordinate changes per call. With ballSize 100, a ball at
            // (-10, h + 5) passes the outer test on y, but x < 0 matches first and x becomes w.
            if (ball1X > w) {
                ball1X = 0;
            } else if (ball1X < 0) {
                ball1X = w;
            } else if (ball1Y > h) {
                ball1Y = 0;
            } else if (ball1Y < 0) {
                ball1Y = h;
            }
        }
        // ball2──────────────────────
        if (ball2X < -ballSize
                || w < ball2X
                || ball2Y < -ballSize
                || h < ball2Y) {
            // Same wrap for ball2, which is moved and wrapped every frame even before it starts
            // being drawn at 20 landings.
            if (ball2X > w) {
                ball2X = 0;
            } else if (ball2X < 0) {
                ball2X = w;
            } else if (ball2Y > h) {
                ball2Y = 0;
            } else if (ball2Y < 0) {
                ball2Y = h;
            }
        }
        // ball3──────────────────────
        if (ball3X < -ballSize
                || w < ball3X
                || ball3Y < -ballSize
                || h < ball3Y) {
            // Same wrap for ball3, which is drawn only from 50 landings on.
            if (ball3X > w) {
                ball3X = 0;
            } else if (ball3X < 0) {
                ball3X = w;
            } else if (ball3Y > h) {
                ball3Y = 0;
            } else if (ball3Y < 0) {
                ball3Y = h;
            }
        }
        // ball4──────────────────────
        if (ball4X < -ballSize
                || w < ball4X
                || ball4Y < -ballSize
                || h < ball4Y) {
            // ball4 to ball6 are also always wrapped; whether they are drawn depends on the
            // store's ball flag below.
            if (ball4X > w) {
                ball4X = 0;
            } else if (ball4X < 0) {
                ball4X = w;
            } else if (ball4Y > h) {
                ball4Y = 0;
            } else if (ball4Y < 0) {
                ball4Y = h;
            }
        }
        // ball5──────────────────────
        if (ball5X < -ballSize
                || w < ball5X
                || ball5Y < -ballSize
                || h < ball5Y) {
            if (ball5X > w) {
                ball5X = 0;
            } else if (ball5X < 0) {
                ball5X = w;
            } else if (ball5Y > h) {
                ball5Y = 0;
            } else if (ball5Y < 0) {
                ball5Y = h;
            }
        }
        // ball6──────────────────────
        if (ball6X < -ballSize
                || w < ball6X
                || ball6Y < -ballSize
                || h < ball6Y) {
            if (ball6X > w) {
                ball6X = 0;
            } else if (ball6X < 0) {
                ball6X = w;
            } else if (ball6Y > h) {
                ball6Y = 0;
            } else if (ball6Y < 0) {
                ball6Y = h;
            }
        }

        // fallCount only grows here, so this test passes unless setFallCount stores a negative
        // value. getBallAdd is read every frame: 1 adds ball4, 2 adds ball4 and ball5, 3 adds
        // ball4 to ball6, and any other value draws ball1 alone.
        if (fallCount >= 0) {
            switch (store.getBallAdd(getContext())) {
                case 1:
                    ball1.setBounds(ball1X, ball1Y, ball1X + ballSize, ball1Y + ballSize);
                    ball1.draw(canvas);
                    ball4.setBounds(ball4X, ball4Y, ball4X + ballSize, ball4Y + ballSize);
                    ball4.draw(canvas);
                    break;
                case 2:
                    ball1.setBounds(ball1X, ball1Y, ball1X + ballSize, ball1Y + ballSize);
                    ball1.draw(canvas);
                    ball4.setBounds(ball4X, ball4Y, ball4X + ballSize, ball4Y + ballSize);
                    ball4.draw(canvas);
                    ball5.setBounds(ball5X, ball5Y, ball5X + ballSize, ball5Y + ballSize);
                    ball5.draw(canvas);
                    break;
                case 3:
                    ball1.setBounds(ball1X, ball1Y, ball1X + ballSize, ball1Y + ballSize);
                    ball1.draw(canvas);
                    ball4.setBounds(ball4X, ball4Y, ball4X + ballSize, ball4Y + ballSize);
                    ball4.draw(canvas);
                    ball5.setBounds(ball5X, ball5Y, ball5X + ballSize, ball5Y + ballSize);
                    ball5.draw(canvas);
                    ball6.setBounds(ball6X, ball6Y, ball6X + ballSize, ball6Y + ballSize);
                    ball6.draw(canvas);
                    break;
                default:
                    ball1.setBounds(ball1X, ball1Y, ball1X + ballSize, ball1Y + ballSize);
                    ball1.draw(canvas);
                    break;
            }
        }

        // ball2──────────────────────
        if (fallCount >= 20) {
            ball2.setBounds(ball2X, ball2Y, ball2X + ballSize, ball2Y + ballSize);
            ball2.draw(canvas);
        }

        // ball3──────────────────────
        if (fallCount >= 50) {
            ball3.setBounds(ball3X, ball3Y, ball3X + ballSize, ball3Y + ballSize);
            ball3.draw(canvas);
        }
    }

    /**
     * シェーダー(初期値)
     */
    private Shader getDefaultShader() {
        // Used only by landBallsFixedColor, for a ball just respawned in mode 1.
        return gradientCoralGold;
    }

    /**
     * シェーダー(1)
     */
    private Shader getRandomRadialGradient1() {
        // Each call makes a new Random and stores the draw of 0 to 5 in gradientIndex1 before
        // mapping it, so the field and the returned shader agree. The order red, green, cyan-blue,
        // gray, yellow, magenta matches the mode-0 hole colours red, green, blue, white, yellow
        // and magenta of wall[0] to wall[5].
        Random random = new Random();

        gradientIndex1 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex1) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;
                break;

            default:
                gradient = gradientWhiteGray;
                break;

        }
        return gradient;
    }

    /**
     * シェーダー(2)
     */
    private Shader getRandomRadialGradient2() {
        // Same draw as for ball1, stored in gradientIndex2 so landBallsRandomColor knows which
        // hole ball2 needs.
        Random random = new Random();

        gradientIndex2 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex2) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;

                break;

            default:
                gradient = gradientWhiteGray;
                break;
        }

        return gradient;
    }

    /**
     * シェーダー(3)
     */
    private Shader getRandomRadialGradient3() {
        // Same draw, stored in gradientIndex3 for ball3.
        Random random = new Random();

        gradientIndex3 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex3) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;

                break;

            default:
                gradient = gradientWhiteGray;
                break;
        }

        return gradient;
    }

    /**
     * シェーダー(4)
     */
    private Shader getRandomRadialGradient4() {
        // Same draw, stored in gradientIndex4 for ball4.
        Random random = new Random();

        gradientIndex4 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex4) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;

                break;

            default:
                gradient = gradientWhiteGray;
                break;
        }
        return gradient;
    }

    /**
     * シェーダー(5)
     */
    private Shader getRandomRadialGradient5() {
        // Same draw, stored in gradientIndex5 for ball5.
        Random random = new Random();

        gradientIndex5 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex5) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;

                break;

            default:
                gradient = gradientWhiteGray;
                break;
        }

        return gradient;
    }

    /**
     * シェーダー(6)
     */
    private Shader getRandomRadialGradient6() {
        // Same draw, stored in gradientIndex6 for ball6.
        Random random = new Random();

        gradientIndex6 = random.nextInt(6);

        Shader gradient;

        switch (gradientIndex6) {
            case (0):
                gradient = gradientWhiteRed;
                break;
            case (1):
                gradient = gradientWhiteGreen;
                break;
            case (2):
                gradient = gradientCyanBlue;
                break;
            case (3):
                gradient = gradientWhiteGray;
                break;
            case (4):
                gradient = gradientWhiteYellow;
                break;
            case (5):
                gradient = gradientWhiteMagenta;

                break;

            default:
                gradient = gradientWhiteGray;
                break;
        }
        return gradient;
    }


    /**
     * ボール着地を描画(ボール色が固定の時の処理)
     */
    public void landBallsFixedColor() {

        // w and h are the play area, the canvas less one side margin and one top margin; cx and cy
        // centre a ballSize square in it. A 1080 × 1920 canvas with sideMargin 20, topMargin 140
        // and ballSize 220 gives w 1060, h 1780, cx 420 and cy 780.
        int w = lockedCanvas.getWidth() - (sideMargin);
        int h = lockedCanvas.getHeight() - (topMargin);
        int cx = ((w / 2) - (ballSize / 2));
        int cy = ((h / 2) - (ballSize / 2));

        Log.e("cx", String.valueOf(cx));
        Log.e("cy", String.valueOf(cy));
        Log.e("RADIUS", String.valueOf(ballRadius));

        // ball1────
        if (wall[0].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4)) {
            // Reached when the central half of ball1's square, inset ballSize / 4 per side, lies
            // wholly inside one of the six hole bounds. Those bounds come from the previous
            // frame's drawWallsIndexed, which runs after these tests. With ballSize 100, a ball at
            // (905, 425) has the inner box (930, 450, 980, 500), inside a hole at (900, 420, 1000,
            // 520).
            resetLandedBalls();
            // Mode-1 points are flat: 1000 for ball1, 1200 for ball2 and 1500 for each of ball3 to
            // ball6, without scoreMultiplier.
            setScore(getScore() + 1000);
            // Played once for each ball that lands, so balls landing in the same frame each
            // trigger it.
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            // This index stays inside the ten-slot landedBalls only because resetLandedBalls ran
            // first and wrapped landedCount to 0 once it reached 10.
            landedBalls[landedCount] = ball1;
            landedCount++;
            // fallCount counts landings in both modes and is not wrapped, so it keeps driving
            // backgrounds and ball visibility after landedCount restarts.
            fallCount++;
            // The landed drawable now belongs to landedBalls, so a fresh one is made rather than
            // moving it. The new ball starts at (cx, cy) with the coral-gold shader, which run()
            // replaces on the next frame while specialBallColor is 1.
            ball1 = new ShapeDrawable(new OvalShape());
            ball1.getPaint().setShader(getDefaultShader());
            ball1X = cx;
            ball1Y = cy;
        }

        // ball2────
        if (wall[0].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4)) {
            // Same landing steps for ball2, worth 1200.
            resetLandedBalls();
            setScore(getScore() + 1200);
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball2;
            landedCount++;
            fallCount++;
            ball2 = new ShapeDrawable(new OvalShape());
            ball2.getPaint().setShader(getDefaultShader());
            ball2X = cx;
            ball2Y = cy;
        }

        // ball3────
        if (wall[0].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4)) {
            // ball3 to ball6 each add 1500; when several balls land in one frame, each block runs,
            // so fallCount can rise by more than one per frame.
            resetLandedBalls();
            setScore(getScore() + 1500);
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball3;
            landedCount++;
            fallCount++;
            ball3 = new ShapeDrawable(new OvalShape());
            ball3.getPaint().setShader(getDefaultShader());
            ball3X = cx;
            ball3Y = cy;
        }

        // ball4────
        if (wall[0].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4)) {
            resetLandedBalls();
            setScore(getScore() + 1500);
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball4;
            landedCount++;
            fallCount++;
            ball4 = new ShapeDrawable(new OvalShape());
            ball4.getPaint().setShader(getDefaultShader());
            ball4X = cx;
            ball4Y = cy;
        }

        // ball5────
        if (wall[0].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4)) {
            resetLandedBalls();
            setScore(getScore() + 1500);
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball5;
            landedCount++;
            fallCount++;
            ball5 = new ShapeDrawable(new OvalShape());
            ball5.getPaint().setShader(getDefaultShader());
            ball5X = cx;
            ball5Y = cy;
        }


        // ball6────
        if (wall[0].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4) ||
                wall[1].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4) ||
                wall[2].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4) ||
                wall[3].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4) ||
                wall[4].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4) ||
                wall[5].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4)) {
            resetLandedBalls();
            setScore(getScore() + 1500);
            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball6;
            landedCount++;
            fallCount++;
            ball6 = new ShapeDrawable(new OvalShape());
            ball6.getPaint().setShader(getDefaultShader());
            ball6X = cx;
            ball6Y = cy;
        }

        // 穴描画
        drawWallsIndexed(lockedCanvas, w, h, cx, cy);

        // ball描画
        wrapAndDrawBalls(lockedCanvas, w, h, cx, cy);

        // 落下ボール描画
        drawLandedBalls(lockedCanvas, w);
    }

    /**
     * ball座標を加速度に応じて変化
     */
    public void moveBalls(float xproportion, float yproportion, float deltaTime) {
        // ball1──────────────────────
        ball1X -= xproportion * kasokux1;
        // x moves against xproportion and y with yproportion, each scaled by the ball's own
        // factor, so the balls drift at different speeds under the same tilt. The compound
        // assignments truncate toward zero into int: at x 100, subtracting 0.4 gives 99.6 and
        // stores 99, while subtracting −0.4 gives 100.4 and stores 100.
        ball1Y += yproportion * kasokuy1;

        // ball2──────────────────────
        ball2X -= xproportion * kasokux2;
        // Each ball has its own pair of factors; ball2's are set through setKasokux2 and
        // setKasokuy2.
        ball2Y += yproportion * kasokuy2;

        // ball3──────────────────────
        ball3X -= xproportion * kasokux3;
        ball3Y += yproportion * kasokuy3;

        // ball4──────────────────────
        ball4X -= xproportion * kasokux4;
        ball4Y += yproportion * kasokuy4;

        // ball5──────────────────────
        ball5X -= xproportion * kasokux5;
        ball5Y += yproportion * kasokuy5;

        // ball6──────────────────────
        ball6X -= xproportion * kasokux6;
        ball6Y += yproportion * kasokuy6;

    }

    /**
     * Lays out and draws the mode-0 holes: wall[0] top centre, wall[2] bottom centre, wall[3] and
     * wall[1] left and right at cy / 2, wall[4] and wall[5] left and right at cy / 2 + cy. The
     * next frame's landing tests read these bounds, so hole colour and position are linked only
     * here and by the shaders run() sets.
     */
    public void drawWallsDirect(Canvas canvas, int w, int h, int cx, int cy) {
        // Each hole is about 2.5 × ballRadius square. With ballRadius 40 (r/4 = 10, r/2 = 20),
        // this one spans cx-10 to cx+90 across and topMargin to topMargin+100 down.
        int left = (cx - ballRadius / 4);
        int top = topMargin;
        int right = ((ballRadius * 2) + cx + ballRadius / 4);
        int bottom = topMargin + (ballRadius * 2) + (ballRadius / 2);


        wall[0].setBounds(left, top, right, bottom);
        wall[0].draw(canvas);

        // Right-hand holes end at w and begin 2.5 × ballRadius before it: with w 1000 and
        // ballRadius 40, left = 1000 − 80 − 20 = 900.
        left = (w - (ballRadius * 2) - (ballRadius / 2));
        // Upper side holes begin ballRadius / 4 above cy / 2 and end 2.25 × ballRadius below it,
        // so they are also 2.5 × ballRadius tall; with cy 860 and ballRadius 40 they run from 420
        // to 520.
        top = (cy / 2) - ballRadius / 4;
        right = w;
        bottom = ((cy / 2) + (ballRadius * 2) + (ballRadius / 4));

        wall[1].setBounds(left, top, right, bottom);
        wall[1].draw(canvas);

        left = (cx - ballRadius / 4);
        // The bottom hole ends at h, itself topMargin short of the canvas height, mirroring the
        // top hole that starts at topMargin.
        top = (h - (ballRadius * 2) - (ballRadius / 2));
        right = ((ballRadius * 2) + cx + ballRadius / 4);
        bottom = h;

        wall[2].setBounds(left, top, right, bottom);
        wall[2].draw(canvas);

        left = sideMargin;
        // Lower side holes use the same offsets around cy / 2 + cy, that is 1.5 × cy; with cy 860
        // the centre line is 1290.
        top = ((cy / 2) + cy - ballRadius / 4);
        right = sideMargin + (ballRadius * 2) + (ballRadius / 2);
        bottom = (cy / 2) + cy + (ballRadius * 2) + (ballRadius / 4);
        // wall[4] takes the lower-left place and wall[3], next, the upper-left; drawWallsIndexed
        // pairs these two the other way round.
        wall[4].setBounds(left, top, right, bottom);
        wall[4].draw(canvas);

        left = sideMargin;
        top = (cy / 2) - ballRadius / 4;
        right = sideMargin + (ballRadius * 2) + (ballRadius / 2);
        bottom = ((cy / 2) + (ballRadius * 2) + (ballRadius / 4));
        wall[3].setBounds(left, top, right, bottom);
        wall[3].draw(canvas);

        left = (w - (ballRadius * 2) - (ballRadius / 2));
        top = (cy / 2) + cy - ballRadius / 4;
        right = w;
        bottom = (cy / 2) + cy + (ballRadius * 2) + (ballRadius / 4);
        wall[5].setBounds(left, top, right, bottom);
        wall[5].draw(canvas);
    }

    /**
     * ボール着地を描画(ボール色がランダムの時の処理)
     */
    public void landBallsRandomColor() {

        // Here cx and cy centre by ballRadius, not ballSize / 2, so they differ from mode 1 when
        // the hole is enlarged: with w 1000, ballSize 100 and ballRadius 70, cx is 430 here and
        // 450 in landBallsFixedColor. Both the respawn point and the hole layout given to
        // drawWallsDirect shift with it.
        int w = lockedCanvas.getWidth() - (sideMargin);
        int h = lockedCanvas.getHeight() - (topMargin);
        int cx = ((w / 2) - (ballRadius));
        int cy = ((h / 2) - (ballRadius));
        Log.e("cx", String.valueOf(cx));
        Log.e("cy", String.valueOf(cy));
        Log.e("RADIUS", String.valueOf(ballRadius));

        // ball1────
        if (wall[gradientIndex1].getBounds().contains(ball1X + ballSize / 4, ball1Y + ballSize / 4, ball1X + ballSize - ballSize / 4, ball1Y + ballSize - ballSize / 4)) {
            // ball1 counts only in the hole whose index equals gradientIndex1, which run() paints
            // in the matching colour; entering any other hole does nothing. The inset-box test is
            // the same as in landBallsFixedColor.
            resetLandedBalls();

            // Points by colour index, times scoreMultiplier: 200 for red or cyan-blue, 280 for
            // green or gray, 240 for yellow or magenta; with a multiplier of 3, a green landing
            // adds 840.
            switch (gradientIndex1) {
                case (0):
                    setScore(getScore() + (scoreMultiplier * 200));
                    break;
                case (1):
                    setScore(getScore() + (scoreMultiplier * 280));
                    break;
                case (2):
                    setScore(getScore() + (scoreMultiplier * 200));
                    break;
                case (3):
                    setScore(getScore() + (scoreMultiplier * 280));
                    break;
                case (4):
                    setScore(getScore() + (scoreMultiplier * 240));
                    break;
                case (5):
                    setScore(getScore() + (scoreMultiplier * 240));
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball1;
            landedCount++;
            fallCount++;
            ball1 = new ShapeDrawable(new OvalShape());
            // The new ball draws a fresh colour at once, which also changes gradientIndex1 and so
            // the hole it must reach next.
            ball1.getPaint().setShader(getRandomRadialGradient1());
            ball1X = cx;
            ball1Y = cy;
        }

        // ball2────
        if (wall[gradientIndex2].getBounds().contains(ball2X + ballSize / 4, ball2Y + ballSize / 4, ball2X + ballSize - ballSize / 4, ball2Y + ballSize - ballSize / 4)) {
            resetLandedBalls();

            // ball2 pays 300, 380 or 340 for the same colour pairs, also multiplied.
            switch (gradientIndex2) {
                case (0):
                    setScore(getScore() + (scoreMultiplier * 300));
                    break;
                case (1):
                    setScore(getScore() + (scoreMultiplier * 380));
                    break;
                case (2):
                    setScore(getScore() + (scoreMultiplier * 300));
                    break;
                case (3):
                    setScore(getScore() + (scoreMultiplier * 380));
                    break;
                case (4):
                    setScore(getScore() + (scoreMultiplier * 340));
                    break;
                case (5):
                    setScore(getScore() + (scoreMultiplier * 340));
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball2;
            landedCount++;
            fallCount++;
            ball2 = new ShapeDrawable(new OvalShape());
            ball2.getPaint().setShader(getRandomRadialGradient2());
            ball2X = cx;
            ball2Y = cy;
        }

        // ball3────
        if (wall[gradientIndex3].getBounds().contains(ball3X + ballSize / 4, ball3Y + ballSize / 4, ball3X + ballSize - ballSize / 4, ball3Y + ballSize - ballSize / 4)) {
            resetLandedBalls();

            // From ball3 on the points ignore scoreMultiplier; ball3 pays 500, 580 or 540.
            switch (gradientIndex3) {
                case (0):
                    setScore(getScore() + 500);
                    break;
                case (1):
                    setScore(getScore() + 580);
                    break;
                case (2):
                    setScore(getScore() + 500);
                    break;
                case (3):
                    setScore(getScore() + 580);
                    break;
                case (4):
                    setScore(getScore() + 540);
                    break;
                case (5):
                    setScore(getScore() + 540);
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball3;
            landedCount++;
            fallCount++;
            ball3 = new ShapeDrawable(new OvalShape());
            ball3.getPaint().setShader(getRandomRadialGradient3());
            ball3X = cx;
            ball3Y = cy;
        }

        // ball4────
        if (wall[gradientIndex4].getBounds().contains(ball4X + ballSize / 4, ball4Y + ballSize / 4, ball4X + ballSize - ballSize / 4, ball4Y + ballSize - ballSize / 4)) {
            resetLandedBalls();

            // ball4 pays 600, 680 or 640.
            switch (gradientIndex4) {
                case (0):
                    setScore(getScore() + 600);
                    break;
                case (1):
                    setScore(getScore() + 680);
                    break;
                case (2):
                    setScore(getScore() + 600);
                    break;
                case (3):
                    setScore(getScore() + 680);
                    break;
                case (4):
                    setScore(getScore() + 640);
                    break;
                case (5):
                    setScore(getScore() + 640);
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball4;
            landedCount++;
            fallCount++;
            ball4 = new ShapeDrawable(new OvalShape());
            ball4.getPaint().setShader(getRandomRadialGradient4());
            ball4X = cx;
            ball4Y = cy;
        }

        // ball5────
        if (wall[gradientIndex5].getBounds().contains(ball5X + ballSize / 4, ball5Y + ballSize / 4, ball5X + ballSize - ballSize / 4, ball5Y + ballSize - ballSize / 4)) {
            resetLandedBalls();

            // ball5 pays 650, 730 or 690.
            switch (gradientIndex5) {
                case (0):
                    setScore(getScore() + 650);
                    break;
                case (1):
                    setScore(getScore() + 730);
                    break;
                case (2):
                    setScore(getScore() + 650);
                    break;
                case (3):
                    setScore(getScore() + 730);
                    break;
                case (4):
                    setScore(getScore() + 690);
                    break;
                case (5):
                    setScore(getScore() + 690);
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball5;
            landedCount++;
            fallCount++;
            ball5 = new ShapeDrawable(new OvalShape());
            ball5.getPaint().setShader(getRandomRadialGradient5());
            ball5X = cx;
            ball5Y = cy;
        }

        // ball6────
        if (wall[gradientIndex6].getBounds().contains(ball6X + ballSize / 4, ball6Y + ballSize / 4, ball6X + ballSize - ballSize / 4, ball6Y + ballSize - ballSize / 4)) {
            resetLandedBalls();

            // ball6 pays 700, 780 or 740, so before multipliers each later ball is worth more than
            // the one before for the same colour.
            switch (gradientIndex6) {
                case (0):
                    setScore(getScore() + 700);
                    break;
                case (1):
                    setScore(getScore() + 780);
                    break;
                case (2):
                    setScore(getScore() + 700);
                    break;
                case (3):
                    setScore(getScore() + 780);
                    break;
                case (4):
                    setScore(getScore() + 740);
                    break;
                case (5):
                    setScore(getScore() + 740);
                    break;
            }

            GravityBallMainGameActivity.fallSound.play(0, 1.0f);
            landedBalls[landedCount] = ball6;
            landedCount++;
            fallCount++;
            ball6 = new ShapeDrawable(new OvalShape());
            ball6.getPaint().setShader(getRandomRadialGradient6());
            ball6X = cx;
            ball6Y = cy;
        }

        // 穴描画
        drawWallsDirect(lockedCanvas, w, h, cx, cy);

        // ball描画
        wrapAndDrawBalls(lockedCanvas, w, h, cx, cy);

        // 落下ボール描画
        drawLandedBalls(lockedCanvas, w);
    }

    /**
     * Same six positions as drawWallsDirect, used in mode 1, with each place's hole looked up
     * through wallIndices. As the static block maps entry i to i, with entry 0 left at 0, wall[3]
     * goes lower-left and wall[4] upper-left. In mode 1 all holes share one shader and all six are
     * tested, so this pairing does not change play.
     */
    public void drawWallsIndexed(Canvas canvas, int w, int h, int cx, int cy) {
        int left = (cx - ballRadius / 4);
        int top = topMargin;
        int right = ((ballRadius * 2) + cx + ballRadius / 4);
        int bottom = topMargin + (ballRadius * 2) + (ballRadius / 2);

        wall[wallIndices[0]].setBounds(left, top, right, bottom);
        wall[wallIndices[0]].draw(canvas);

        left = (w - (ballRadius * 2) - (ballRadius / 2));
        top = (cy / 2) - ballRadius / 4;
        right = w;
        bottom = ((cy / 2) + (ballRadius * 2) + (ballRadius / 4));

        wall[wallIndices[1]].setBounds(left, top, right, bottom);
        wall[wallIndices[1]].draw(canvas);

        left = (cx - ballRadius / 4);
        top = (h - (ballRadius * 2) - (ballRadius / 2));
        right = ((ballRadius * 2) + cx + ballRadius / 4);
        bottom = h;

        wall[wallIndices[2]].setBounds(left, top, right, bottom);
        wall[wallIndices[2]].draw(canvas);

        left = sideMargin;
        top = ((cy / 2) + cy - ballRadius / 4);
        right = sideMargin + (ballRadius * 2) + (ballRadius / 2);
        bottom = (cy / 2) + cy + (ballRadius * 2) + (ballRadius / 4);
        wall[wallIndices[3]].setBounds(left, top, right, bottom);
        wall[wallIndices[3]].draw(canvas);

        left = sideMargin;
        top = (cy / 2) - ballRadius / 4;
        right = sideMargin + (ballRadius * 2) + (ballRadius / 2);
        bottom = ((cy / 2) + (ballRadius * 2) + (ballRadius / 4));
        wall[wallIndices[4]].setBounds(left, top, right, bottom);
        wall[wallIndices[4]].draw(canvas);

        left = (w - (ballRadius * 2) - (ballRadius / 2));
        top = (cy / 2) + cy - ballRadius / 4;
        right = w;
        bottom = (cy / 2) + cy + (ballRadius * 2) + (ballRadius / 4);
        wall[wallIndices[5]].setBounds(left, top, right, bottom);
        wall[wallIndices[5]].draw(canvas);
    }

    /**
     * Maps each layout place (top, upper-right, bottom, lower-left, upper-left, lower-right) to a
     * wall index, both for drawWallsIndexed and for the mode-1 hole shaders in run(); entry 0
     * keeps the int default of 0.
     */
    private static final int[] wallIndices = new int[6];

    static {
        wallIndices[1] = 1;
        wallIndices[2] = 2;
        wallIndices[3] = 3;
        wallIndices[4] = 4;
        wallIndices[5] = 5;
    }

    /**
     * The setup method.
     */
    public void resume() {
        // Only shows the view and sets running; the thread itself is started by surfaceCreated,
        // which sets running too.
        setVisibility(VISIBLE);
        running = true;

        Log.e("再開", String.valueOf(running));

    }

    /**
     * The cleanup method.
     */
    public void pause() {
        Log.e("フィに主ループ", String.valueOf(running));
        // running is cleared inside a block synchronized on gameThread; join() then waits for
        // run() to finish its current frame and leave the loop, and the view is hidden only after
        // the thread has ended.
        synchronized (gameThread) {
            running = false;
        }

        try {
            gameThread.join();

            setVisibility(INVISIBLE);
        } catch (InterruptedException e) {
            // If the wait is interrupted, the view stays visible and the interrupt flag is
            // restored for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * リストボールをリセットするメソッド
     */
    public void resetLandedBalls() {
        // Wraps the count to 0 once it reaches 10, the length of landedBalls. Older entries stay in
        // the array but are not drawn, because drawLandedBalls reads only the first landedCount.
        // The eleventh landing therefore shows a single ball again.
        if (landedCount > landedBalls.length - 1) {
            for (ShapeDrawable drawable : landedBalls) {
            }
            landedCount = 0;
        }

    }

    /**
     * getter
     */

    public int getFallCount() {
        // Total landings since construction or the last setFallCount.
        return fallCount;
    }
    public int getScoreMultiplier() {
        return scoreMultiplier;
    }
    public double getKasokux1() {
        return kasokux1;
    }
    public double getKasokux2() {
        return kasokux2;
    }
    public double getKasokux3() {
        return kasokux3;
    }
    public double getKasokux4() {
        return kasokux4;
    }
    public double getKasokux5() {
        return kasokux5;
    }
    public double getKasokux6() {
        return kasokux6;
    }
    public double getKasokuy1() {
        return kasokuy1;
    }
    public double getKasokuy2() {
        return kasokuy2;
    }
    public double getKasokuy3() {
        return kasokuy3;
    }
    public double getKasokuy4() {
        return kasokuy4;
    }
    public double getKasokuy5() {
        return kasokuy5;
    }
    public double getKasokuy6() {
        return kasokuy6;
    }
    /**
     * Score accumulated by both landing methods.
     */
    public int getScore() {
        return score;
    }
    public int getSpecialBallColor() {
        return specialBallColor;
    }
    /**
     * Number of landed balls currently shown, from 0 to 10.
     */
    public int getLandedCount() {
        return landedCount;
    }

    /**
     * setter
     */
    public void setFallCount(int fallCount) {
        // A new fallCount also changes which balls are drawn and which background run() decodes
        // and shows from the next frame.
        this.fallCount = fallCount;
    }
    public void setFormat(int format) {
        // Passes a pixel format straight to the surface holder.
        getHolder().setFormat(format);
    }
    public void setScoreMultiplier(int scoreMultiplier) {
        // Read on each mode-0 landing of ball1 or ball2, so a change applies from the next such
        // landing.
        this.scoreMultiplier = scoreMultiplier;
    }
    public void setKasokux1(double kasokux1) {
        // Horizontal factors are read by moveBalls on each call; each setter changes one ball
        // only.
        this.kasokux1 = kasokux1;
    }
    public void setKasokux2(double kasokux2) {
        this.kasokux2 = kasokux2;
    }
    public void setKasokux3(double kasokux3) {
        this.kasokux3 = kasokux3;
    }
    public void setKasokux4(double kasokux4) {
        this.kasokux4 = kasokux4;
    }
    public void setKasokux5(double kasokux5) {
        this.kasokux5 = kasokux5;
    }
    public void setKasokux6(double kasokux6) {
        this.kasokux6 = kasokux6;
    }
    public void setKasokuy1(double kasokuy1) {
        // Vertical factors, read by moveBalls on each call in the same way.
        this.kasokuy1 = kasokuy1;
    }
    public void setKasokuy2(double kasokuy2) {
        this.kasokuy2 = kasokuy2;
    }
    public void setKasokuy3(double kasokuy3) {
        this.kasokuy3 = kasokuy3;
    }
    public void setKasokuy4(double kasokuy4) {
        this.kasokuy4 = kasokuy4;
    }
    public void setKasokuy5(double kasokuy5) {
        this.kasokuy5 = kasokuy5;
    }
    public void setKasokuy6(double kasokuy6) {
        this.kasokuy6 = kasokuy6;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setSpecialBallColor(int specialBallColor) {
        // The mode takes effect on the next frame of run(): hole shaders, ball colour handling and
        // the landing method all follow this value.
        this.specialBallColor = specialBallColor;
    }
    public void setLandedCount(int landedCount) {
        // drawLandedBalls draws the first landedCount entries of landedBalls, so a value set here
        // must lie between 0 and 10 and cover only filled entries.
        this.landedCount = landedCount;
    }

    /**
     * Ball描画とCanvasロックを繰り返す
     */
    @Override
    public void run() {
        // Each pass is one frame: refresh the ball shaders, lock the canvas, shade the holes,
        // clear and paint the background, run the mode's landing method (which also draws holes,
        // balls and landed row), post, then sleep so the frame lasts about 16 ms.
        while (running) {
            holder = getHolder();

            // In mode 0 balls keep their colours between frames: new gradients are handed out
            // once, then the flag stays false and later changes come only from respawns in
            // landBallsRandomColor.
            if (specialBallColor == 0 && gradientsNeedUpdate) {
                // シェーダーの変更
                ball1.getPaint().setShader(getRandomRadialGradient1());
                ball2.getPaint().setShader(getRandomRadialGradient2());
                ball3.getPaint().setShader(getRandomRadialGradient3());
                ball4.getPaint().setShader(getRandomRadialGradient4());
                ball5.getPaint().setShader(getRandomRadialGradient5());
                ball6.getPaint().setShader(getRandomRadialGradient6());

                gradientsNeedUpdate = false;
            }

            // In mode 1 every ball gets a new random gradient on every frame, and the flag is set
            // so that a later switch back to mode 0 hands out fresh colours once.
            if (specialBallColor == 1) {
                // シェーダーの変更
                ball1.getPaint().setShader(getRandomRadialGradient1());
                ball2.getPaint().setShader(getRandomRadialGradient2());
                ball3.getPaint().setShader(getRandomRadialGradient3());
                ball4.getPaint().setShader(getRandomRadialGradient4());
                ball5.getPaint().setShader(getRandomRadialGradient5());
                ball6.getPaint().setShader(getRandomRadialGradient6());

                gradientsNeedUpdate = true;
            }


            // Timing starts before lockCanvas, so time spent waiting for the surface counts
            // towards the 16 ms budget.
            frameStartMillis = System.currentTimeMillis();

            // Canvasのロック────
            lockedCanvas = holder.lockCanvas();



            switch (specialBallColor) {
                case 0:
                    // Hole shaders are rebuilt every frame. In mode 0 each hole shades from black
                    // at (1.25 × ballRadius, 1.25 × ballRadius) from its top-left corner, the
                    // middle of its 2.5 × ballRadius box, to its own colour at radius 2 ×
                    // ballRadius; the colour order follows the ball gradient indices, with white
                    // standing for the gray ball.
                    wall[0].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.RED,
                            Shader.TileMode.MIRROR));
                    wall[1].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.GREEN,
                            Shader.TileMode.MIRROR));
                    wall[2].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.BLUE,
                            Shader.TileMode.MIRROR));
                    wall[3].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.WHITE,
                            Shader.TileMode.MIRROR));
                    wall[4].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.YELLOW,
                            Shader.TileMode.MIRROR));
                    wall[5].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius),
                            Color.BLACK,
                            Color.MAGENTA,
                            Shader.TileMode.MIRROR));


                    break;

                // Mode 1 gives all six holes the same black-to-MidnightBlue gradient with a
                // smaller radius of 1.5 × ballRadius, so the holes look alike and any of them
                // accepts any ball.
                case 1:
                    // Black to MidnightBlue
                    wall[wallIndices[0]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));
                    wall[wallIndices[1]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));
                    wall[wallIndices[2]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));
                    wall[wallIndices[3]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));
                    wall[wallIndices[4]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));
                    wall[wallIndices[5]].getPaint().setShader(new RadialGradient((ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 4),
                            (ballRadius + ballRadius / 2),
                            getResources().getColor(R.color.Black),
                            getResources().getColor(R.color.MidnightBlue),
                            Shader.TileMode.MIRROR));


                    break;


            }

            // 描画────

            lockedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // A null source rect draws the whole bitmap, and the destination is the full canvas,
            // so each background is stretched to the surface size.
            Rect src = null;
            float canvasWidth = lockedCanvas.getWidth();
            float canvasHeight = lockedCanvas.getHeight();
            RectF rect = new RectF(0.0f, 0.0f, canvasWidth, canvasHeight);


            // Two bitmap slots alternate: A for falls 0–3, B for 4–19, A for 20–34, B for 35–49, A
            // for 50–99, B for 100–149, A for 150–199, and B from 200 on. Each trigger decodes the
            // next image into the slot not on screen, one fall before it is needed. useBackgroundA
            // names the slot the next decode goes to, so a trigger decodes only once while the
            // count stays there. A trigger holds from its value up to the next one, so a count
            // that jumps past it in one frame (two balls landing together) still decodes the slot
            // before it is drawn.
            switch (fallCount >= 199 ? 199 : fallCount >= 149 ? 149 : fallCount >= 99 ? 99 : fallCount >= 49 ? 49
                    : fallCount >= 34 ? 34 : fallCount >= 19 ? 19 : fallCount >= 3 ? 3 : 0) {
                case (0):
                    if (useBackgroundA) {
                        backgroundA = BitmapFactory.decodeResource(resources, R.drawable.starbarth);
                        useBackgroundA = false;
                    }
                    break;
                case (3):
                    if (!useBackgroundA) {
                        backgroundB = BitmapFactory.decodeResource(resources, R.drawable.sand);
                        useBackgroundA = true;
                    }
                    break;
                case (19):
                    if (useBackgroundA) {
                        backgroundA = BitmapFactory.decodeResource(resources, R.drawable.ice);
                        useBackgroundA = false;
                    }
                    break;
                case (34):
                    if (!useBackgroundA) {
                        backgroundB = BitmapFactory.decodeResource(resources, R.drawable.sea);
                        useBackgroundA = true;
                    }
                    break;
                case (49):
                    if (useBackgroundA) {
                        backgroundA = BitmapFactory.decodeResource(resources, R.drawable.storm);
                        useBackgroundA = false;
                    }
                    break;
                case (99):
                    if (!useBackgroundA) {
                        backgroundB = BitmapFactory.decodeResource(resources, R.drawable.andromeda);
                        useBackgroundA = true;
                    }
                    break;
                case (149):
                    if (useBackgroundA) {
                        backgroundA = BitmapFactory.decodeResource(resources, R.drawable.pupernova);
                        useBackgroundA = false;
                    }
                    break;
                case (199):
                    if (!useBackgroundA) {
                        backgroundB = BitmapFactory.decodeResource(resources, R.drawable.space);
                        useBackgroundA = true;
                    }
                    break;

            }

            // The ranges do not overlap, so one bitmap is drawn per frame; a negative count falls
            // into the under-4 branch and slot A, which the 0 trigger fills.
            if (fallCount >= 4 && fallCount < 20) {
                lockedCanvas.drawBitmap(backgroundB, src, rect, null);
            } else if (fallCount < 4) {
                lockedCanvas.drawBitmap(backgroundA, src, rect, null);
            } else if (fallCount >= 20 && fallCount < 35) {
                lockedCanvas.drawBitmap(backgroundA, src, rect, null);
            } else if (fallCount >= 35 && fallCount < 50) {
                lockedCanvas.drawBitmap(backgroundB, src, rect, null);
            } else if (fallCount >= 50 && fallCount < 100) {
                lockedCanvas.drawBitmap(backgroundA, src, rect, null);
            } else if (fallCount >= 100 && fallCount < 150) {
                lockedCanvas.drawBitmap(backgroundB, src, rect, null);
            } else if (fallCount >= 150 && fallCount < 200) {
                lockedCanvas.drawBitmap(backgroundA, src, rect, null);
            } else {
                lockedCanvas.drawBitmap(backgroundB, src, rect, null);
                backgroundA.recycle();
            }

            // Only 0 and 1 reach a landing method; any other value ends the frame with just the
            // background on screen.
            switch (specialBallColor) {
                case 0:
                    landBallsRandomColor();
                    break;
                case 1:
                    landBallsFixedColor();
                    break;
            }

            // Posting comes after the landing method has drawn onto lockedCanvas; the canvas is
            // not touched again until the next lockCanvas.
            holder.unlockCanvasAndPost(lockedCanvas); // ← holder をアンロック
            frameEndMillis = System.currentTimeMillis();

            /*
             * 16ミリ秒(約60フレーム/秒)にする
             */
            if (frameEndMillis - frameStartMillis < 16) {
                // Sleeps for the rest of the 16 ms: a frame that took 10 ms sleeps 6 ms, and one
                // that took 16 ms or more does not sleep. An interrupt only cuts the sleep short,
                // and the loop carries on while running is true.
                try {
                    Thread.sleep(16 - (frameEndMillis - frameStartMillis));
                } catch (InterruptedException e) {
                }
            }
        }
        // Cleared once the loop has ended, after the last unlockCanvasAndPost.
        lockedCanvas = null;
    }


    /**
     * Size changes need no handling here, because every frame reads the canvas width and height
     * afresh.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        Log.e("test", "サーフェイステェン時");
    }

    /**
     * シフェイスクリエイト
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface starts a new thread running run(); running is set first so the loop
        // condition already holds when the thread starts.
        this.holder = holder;
        running = true;
        Log.e("test", "サーフェイスクリエイト");

        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop stops at its next check of running; this method returns once it has ended its
        // frame, so no frame locks the surface after it is gone.
        running = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // スレッド停止処理
        gameThread = null;
    }
}
