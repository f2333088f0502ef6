/*
 * Builds a paged level-select screen. A row of level tiles, one per scene in GameSave.sceneIds,
 * sits above one page per scene; each page holds a button per stage and two fixed images, and
 * prev, next and back buttons sit at the bottom. a_() builds the tree once under a root sprite,
 * and b_() refreshes stage art and star labels from GameSave and then shows savedPage. a(evt)
 * turns presses into page switches through showPage, or into a LoadingScene carrying a
 * LevelStartListener for the chosen stage. c() hands the bitmaps loaded in a_() back to the
 * loader.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Color;

import billiards.app.core.Game;
import billiards.app.core.Settings;
import billiards.app.core.GameSave;
import billiards.app.game.LoadingScene;


public final class LevelSelectScene extends org.j2droid.a.c.b implements org.j2droid.b.a {

    /**
     * Holds the x, y of each stage button on a page, indexed by stage. It has five entries,
     * covering stage indices 0 to 4, and every page uses the same table.
     */
    public static final int[][] buttonPositions;
    /**
     * Holds one tile per scene. Its index is 2·page while the page is not current and 2·page+1
     * while it is.
     */
    org.j2droid.a.g.f[] levelTiles;
    /**
     * Indexed [page][stage]. Each row is sized from GameSave.sceneIds[page].length.
     */
    org.j2droid.a.g.f[][] stageButtons;
    /**
     * Each label is a child of the stage button with the same indices and shows that stage's
     * GameSave.stars value.
     */
    org.j2droid.a.g.f[][] stageLabels;
    /**
     * Holds one container per scene. showPage keeps only currentPage switched on.
     */
    org.j2droid.a.c.b[] pages;
    Bitmap titleImage;
    Bitmap returnImage;
    Bitmap returnPressedImage;
    Bitmap prevImage;
    Bitmap nextImage;
    org.j2droid.a.e.e tileBackground;
    org.j2droid.a.e.e stageNormal;
    /**
     * b_() uses this on a stage button when GameSave.unlocked for that stage is true, and uses
     * stageNormal otherwise.
     */
    org.j2droid.a.e.e stageCleared;
    org.j2droid.a.e.e stageLabelTile;

    public org.j2droid.a.g.c prevButton;
    public org.j2droid.a.g.c nextButton;
    public org.j2droid.a.g.c backButton;

    /**
     * Holds two images for each of five scenes. The page loop reads stageImages[i2], so it expects
     * no more than five scenes.
     */
    Bitmap[][] stageImages;

    /**
     * b_() shows this page, so it must be a valid index into pages.
     */
    public int savedPage;
    public int currentPage;

    /**
     * Switches the new page on with b(true) and c(true) and gives its tile index 2·page+1.
     * Example: going from page 1 to page 2 sets tile 2 to 5, switches page 1 off and sets tile 1
     * back to 2.
     */
    private void showPage(int page) {
        this.pages[page].b(true);
        this.pages[page].c(true);
        this.levelTiles[page].a((page * 2) + 1);
        // The check is needed when page is already current: otherwise the page just switched on
        // would be switched straight off again.
        if (this.currentPage != page) {
            this.pages[this.currentPage].b(false);
            this.pages[this.currentPage].c(false);
            this.levelTiles[this.currentPage].a((this.currentPage * 2) + 0);
        }
        this.currentPage = page;
        // With a single page, both the next and prev buttons end up switched off.
        if (this.currentPage == this.pages.length-1)
            this.nextButton.c(false);
        else
            this.nextButton.c(true);
        if (this.currentPage == 0)
            this.prevButton.c(false);
        else
            this.prevButton.c(true);
    }

    /**
     * Handles taps from level tiles, stage buttons and the prev and next buttons. backButton never
     * registers this listener, so its presses do not come here.
     */
    @Override
    public final void a(org.j2droid.b.b evt) {
        // Only events whose b() equals the inherited bN are handled. Each such event plays the
        // select sound, even when no control matches.
        if (evt.b() == bN) {
            Game.soundPlayer.a(Settings.SOUND_EFFECT_SELECT);
            if (evt.a() == this.nextButton) {
                evt.a = false;
                showPage(this.currentPage+1);
            } else if (evt.a() == this.prevButton) {
                evt.a = false;
                showPage(this.currentPage-1);
            } else {
                // This flag lets the outer loop stop once the inner search has found the button
                // and broken out.
                boolean stageSelected = false;
                for (int pageIndex = 0; pageIndex < this.stageButtons.length; pageIndex++) {
                    int j = 0;
                    while (true) {
                        if (j >= this.stageButtons[pageIndex].length) {
                            break;
                        } else if (evt.a() == this.stageButtons[pageIndex][j]) {
                            evt.a = false;
                            stageSelected = true;
                            // pageIndex goes in as the listener's row and j as its column, so
                            // GameScene receives (page, stage).
                            LoadingScene loadingScene = new LoadingScene(new LevelStartListener(this, pageIndex, j), true);
                            org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loadingScene, Color.WHITE));
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (stageSelected)
                        break;
                }
                // This loop also runs after a stage match. Tiles and stage buttons are separate
                // objects, so in that case it finds nothing.
                for (int i = 0; i < this.levelTiles.length; i++) {
                    if (evt.a() == this.levelTiles[i]) {
                        evt.a = false;
                        showPage(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected final void a_() {
        super.a_();
        R();
        this.titleImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/selectlevel.png");
        this.prevImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/prevpage.png");
        this.nextImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/nextpage.png");
        this.returnImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/return.png");
        this.returnPressedImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/return_sel.png");
        this.tileBackground = org.j2droid.a.e.f.a(5, 1);
        this.stageLabelTile = org.j2droid.a.e.f.a(5, 4);
        this.stageNormal = org.j2droid.a.e.f.a(5, 2);
        this.stageCleared = org.j2droid.a.e.f.a(5, 3);
        // Every control built below is added under root, and root itself carries titleImage
        // centred at D()/2, E()/2.
        org.j2droid.a.g.b root = new org.j2droid.a.g.b();
        root.bR = "levelmode";
        root.R();
        root.e(3);
        root.a(((float) D()) / 2.0f);
        root.b(((float) E()) / 2.0f);
        root.a(this.titleImage);
        a(root);
        // Names two decorative images per scene, listed scene by scene in the same order as
        // stageImages.
        String[][] filenames = new String[][]{new String[]{"scene/scene1/item3.png", "scene/scene1/item4.png"}, new String[]{"scene/scene2/item4.png", "scene/scene2/item14.png"}, new String[]{"scene/scene3/item4.png", "scene/scene3/item17.png"}, new String[]{"scene/scene4/item10.png", "scene/scene4/item14.png"}, new String[]{"scene/scene5/item15.png", "scene/scene5/item16.png"}};
        this.stageImages = new Bitmap[5][2];
        for (int i = 0; i < this.stageImages.length; i++) {
            for (int j = 0; j < this.stageImages[i].length; j++) {
                this.stageImages[i][j] = org.j2droid.a.b_2.g().g.a(this, filenames[i][j]);
            }
        }
        // Both arrays get one entry per scene, so the tile row and the pages stay index-aligned.
        this.levelTiles = new org.j2droid.a.g.f[GameSave.sceneIds.length];
        this.pages = new org.j2droid.a.c.b[GameSave.sceneIds.length];
        for (int i2 = 0; i2 < this.levelTiles.length; i2++) {
            this.levelTiles[i2] = new org.j2droid.a.g.f();
            this.levelTiles[i2].a(this.tileBackground);
            // Tiles are spaced 90 apart starting at 158. Tile 0 sits at 158, tile 1 at 248 and
            // tile 4 at 518.
            this.levelTiles[i2].a(((float) (i2 * 90)) + 158.0f);
            this.levelTiles[i2].b(85.0f);
            this.levelTiles[i2].c(50.0f);
            this.levelTiles[i2].d(120.0f);
            this.levelTiles[i2].e(3);
            // Each tile starts at 2·i2, its not-current index, and showPage later raises it for
            // the current page.
            this.levelTiles[i2].a((i2 * 2) + 0);
            // Registering this object is what routes tile taps into a(evt).
            this.levelTiles[i2].bO.a(this);
            root.a(this.levelTiles[i2]);
            org.j2droid.a.c.b page = new org.j2droid.a.c.b();
            page.c((float) D());
            page.d((float) E());
            // The outer arrays are created on the first pass only. Each pass then sizes its own
            // row by that scene's stage count.
            if (this.stageButtons == null)
                this.stageButtons = new org.j2droid.a.g.f[GameSave.sceneIds.length][];
            this.stageButtons[i2] = new org.j2droid.a.g.f[GameSave.sceneIds[i2].length];
            if (this.stageLabels == null)
                this.stageLabels = new org.j2droid.a.g.f[GameSave.sceneIds.length][];
            this.stageLabels[i2] = new org.j2droid.a.g.f[GameSave.sceneIds[i2].length];
            for (int j2 = 0; j2 < this.stageButtons[i2].length; j2++) {
                org.j2droid.a.g.f tile = new org.j2droid.a.g.f();
                this.stageButtons[i2][j2] = tile;
                tile.e(3);
                tile.R();
                tile.a((float) buttonPositions[j2][0]);
                tile.b((float) buttonPositions[j2][1]);
                tile.a(this.stageNormal);
                tile.a(j2);
                tile.bO.a(this);
                page.a(tile);
                org.j2droid.a.g.f label = new org.j2droid.a.g.f();
                this.stageLabels[i2][j2] = label;
                label.e(17);
                // The label is added to the tile, so (tile.D()/2, 130) places it horizontally
                // centred on that tile.
                label.a(tile.D() / 2.0f);
                label.b(130.0f);
                tile.a(label);
                label.a(this.stageLabelTile);
                // This first value comes from row 0 for every page. b_() sets each label again
                // from its own page's row.
                label.a(GameSave.stars[0][j2]);
            }
            // Image 0 goes to (592, 298) with f(-45) and image 1 to (584, 375) with f(30), the
            // same on every page.
            for (int j3 = 0; j3 < this.stageImages[i2].length; j3++) {
                org.j2droid.a.g.b image = new org.j2droid.a.g.b();
                image.R();
                image.a(this.stageImages[i2][j3]);
                image.e(3);
                if (j3 == 0) {
                    image.a(592.0f);
                    image.b(298.0f);
                    image.f(-45.0f);
                } else {
                    image.a(584.0f);
                    image.b(375.0f);
                    image.f(30.0f);
                }
                page.a(image);
            }
            this.pages[i2] = page;
            root.a(this.pages[i2]);
        }
        this.prevButton = new org.j2droid.a.g.c();
        this.prevButton.e(33);
        this.prevButton.R();
        this.prevButton.a(this.prevImage);
        this.prevButton.a(348.0f);
        this.prevButton.b(453.0f);
        this.prevButton.bO.a(this);
        root.a(this.prevButton);
        this.nextButton = new org.j2droid.a.g.c();
        this.nextButton.e(33);
        this.nextButton.R();
        this.nextButton.a(this.nextImage);
        this.nextButton.a(477.0f);
        this.nextButton.b(453.0f);
        this.nextButton.bO.a(this);
        root.a(this.nextButton);
        // The back button gets a pressed image but no listener, unlike prev and next.
        this.backButton = new org.j2droid.a.g.c();
        this.backButton.e(36);
        this.backButton.R();
        this.backButton.a(this.returnImage);
        this.backButton.b(this.returnPressedImage);
        this.backButton.a(108.0f);
        this.backButton.b(453.0f);
        root.a(this.backButton);
    }

    /**
     * Re-reads GameSave on each call, so stage art and stars reflect progress made since a_().
     */
    @Override
    protected final void b_() {
        super.b_();
        for (int i = 0; i < this.pages.length; i++) {
            for (int j = 0; j < this.stageButtons[i].length; j++) {
                if (GameSave.unlocked[i][j]) {
                    this.stageButtons[i][j].a(this.stageCleared);
                } else {
                    this.stageButtons[i][j].a(this.stageNormal);
                }
                this.stageLabels[i][j].a(GameSave.stars[i][j]);
            }
            // Every page is switched off first. showPage only switches off the previous current
            // page, so without this step other pages could stay on when savedPage equals
            // currentPage.
            this.pages[i].b(false);
            this.pages[i].c(false);
        }
        showPage(this.savedPage);
    }

    /**
     * Each bitmap loaded in a_() is passed to the same loader g with this as owner. The sprites
     * from org.j2droid.a.e.f are not passed.
     */
    @Override
    protected final void c() {
        super.c();
        org.j2droid.a.b_2.g().g.a(this, this.titleImage);
        org.j2droid.a.b_2.g().g.a(this, this.nextImage);
        org.j2droid.a.b_2.g().g.a(this, this.prevImage);
        org.j2droid.a.b_2.g().g.a(this, this.returnImage);
        org.j2droid.a.b_2.g().g.a(this, this.returnPressedImage);
        for (int i = 0; i < this.stageImages.length; i++) {
            for (int j = 0; j < this.stageImages[i].length; j++) {
                org.j2droid.a.b_2.g().g.a(this, this.stageImages[i][j]);
            }
        }
    }

    static {
        // Gives three buttons on the upper row at y 171 and two on the lower row at y 315.
        int[][] iArr = new int[5][];
        iArr[0] = new int[]{213, 171};
        iArr[1] = new int[]{350, 171};
        iArr[2] = new int[]{486, 171};
        iArr[3] = new int[]{287, 315};
        iArr[4] = new int[]{420, 315};
        buttonPositions = iArr;
    }
}
