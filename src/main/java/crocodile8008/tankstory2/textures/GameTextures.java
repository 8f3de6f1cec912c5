/*
 * Loads one libGDX texture atlas and hands its pieces out as public regions for terrain, units,
 * buildings, effects and HUD buttons. load() fills most fields by direct name lookup, then derives
 * extra regions from a few entries: mirrored gradient copies, a pool of single-pixel regions,
 * 64-pixel ground tiles grouped into TileSets, and decoration frames grouped by colour key.
 * Callers read the fields directly once load() has run, and dispose() frees the atlas they all
 * draw from.
 */
package crocodile8008.tankstory2.textures;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.RegionFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the regions cut from objects_atlas.atlas. Every region field is null until load() runs. All
 * regions, including the copies made here, share the atlas texture and must not be drawn after
 * dispose().
 */
public class GameTextures {
    public TextureRegion stone01;
    public TextureRegion tree02;
    public TextureRegion barrage;
    public TextureRegion station;
    public TextureRegion tower01Bottom;
    public TextureRegion bunkerFire;
    public TextureRegion tower20;
    public TextureRegion tower01Top;
    public TextureRegion towerTopGunRocket;
    public TextureRegion towerRocketBottom;
    public TextureRegion stationWindmill;
    public TextureRegion building01;
    public TextureRegion building02;
    public TextureRegion building03;
    public TextureRegion building04;
    public TextureRegion building05;
    public TextureRegion building06;
    public TextureRegion building07;
    public TextureRegion building08;
    public TextureRegion building09;
    public TextureRegion buildingFactory;
    public TextureRegion buildingVent;
    public TextureRegion vent;
    public TextureRegion buildingProp;
    public TextureRegion prop;
    public TextureRegion soundOn;
    public TextureRegion boss1;

    // water
    public TextureRegion waterFull;
    public TextureRegion water3around;
    public TextureRegion waterBottomBorder;
    public TextureRegion waterBottomRightBorder;
    public TextureRegion waterAroundBorder;

    public TextureRegion piece01;
    public TextureRegion resTech;
    public TextureRegion aid;
    public TextureRegion controlCircle01;

    public TextureRegion btShadow;

    public TextureRegion pieceIcon;
    public TextureRegion btnPlus;
    public TextureRegion btnMinus;
    public TextureRegion btnDialog;

    /**
     * Each Flipped field is its own TextureRegion over the same pixels as its source, mirrored in
     * load(), so the source keeps its original orientation.
     */
    public TextureRegion gradientHorizontal;
    public TextureRegion gradientHorizontalFlipped;
    public TextureRegion gradientVertical;
    public TextureRegion gradientVerticalFlipped;

    public TextureRegion smokeGray;
    public TextureRegion smokeRed;
    public TextureRegion orangeParticle;
    public TextureRegion orangeParticleBright;
    public TextureRegion orangeParticleLight;
    public TextureRegion grayParticleLight;
    public TextureRegion violetParticle;

    // tanks
    public TextureRegion tank01;
    public TextureRegion tankPlayerTop40;
    public TextureRegion tankPlayerTopRocket;
    public TextureRegion tankPlayerTop120;
    public TextureRegion tankPlayerTopFire;
    public TextureRegion tankPlayerTopLaser;
    public TextureRegion tankPlayerTopPlasma;
    public TextureRegion tank01Top2;
    public TextureRegion tank08Top;
    public TextureRegion tankTopGun120;
    public TextureRegion boss1Gun120;
    public TextureRegion tankTopGunFire;
    public TextureRegion tankTopGunLaser;
    public TextureRegion tankTopGunPlasma;
    public TextureRegion tankTopGunRocket;
    public TextureRegion tank01_1;
    public TextureRegion tank02;
    public TextureRegion tank03;
    public TextureRegion tank04;
    public TextureRegion tank05;
    public TextureRegion tank06;
    public TextureRegion tank07;
    public TextureRegion tank08;
    public TextureRegion dron01;
    public TextureRegion dron02;
    public TextureRegion dron03;

    public TextureRegion soundOff;

    /**
     * Assigned only in load() and kept so that dispose() can free the textures.
     */
    private TextureAtlas atlas;

    public TextureRegion pointRed;
    public TextureRegion pointGreen;
    public TextureRegion pointOrange;
    public TextureRegion pointYellow;
    public TextureRegion pointBrown;

    public TextureRegion splashScreenImage;
    public TextureRegion bulletBall;
    public TextureRegion bulletLong;
    public TextureRegion rocket;
    public TextureRegion crater01;
    public TextureRegion mine;
    public TextureRegion mineSet;

    // Location
    public TextureRegion groundTile1;
    public TextureRegion groundTile2;
    public TextureRegion groundTile4;
    public TextureRegion groundTile3;

    /**
     * Created empty with the object. load() sets tile rows on them, and any row it leaves unset
     * stays null, as with rows 1 to 4 of groundSetA.
     */
    public TileSet groundSetA = new TileSet();
    public TileSet groundSetB = new TileSet();
    public TileSet groundSetC = new TileSet();
    public TileSet groundSetD = new TileSet();
    public TileSet groundSetE = new TileSet();
    public TileSet groundSetF = new TileSet();
    public TileSet groundSetG = new TileSet();
    public TileSet groundSetH = new TileSet();

    // data initialization
    public final Map<Integer, List<RegionFrame>> layersByColor = new HashMap<Integer, List<RegionFrame>>();
    /**
     * Fixed-size pool whose capacity, 80 as requested here, also sets how many one-pixel regions
     * load() creates and which pixel columns they take.
     */
    public final BoundedList<TextureRegion> regionPool = new BoundedList<TextureRegion>(TextureRegion.class, 80);

    public void load() {

        // The String constructor reads the pack file as an internal asset and loads its page
        // textures, so load() needs libGDX's file and graphics systems ready. A missing pack
        // throws instead of leaving fields null.
        atlas = new TextureAtlas("objects_atlas.atlas");

        // findRegion returns null for a name absent from the atlas, so a misspelled name only
        // surfaces later as a null field. Atlas names do not always mirror field names: tank01Top2
        // reads tank-01-2-top and tankTopGunPlasma reads tank-top-gun-plasm.
        soundOn = atlas.findRegion("sound-on");
        soundOff = atlas.findRegion("sound-off");
        pointRed = atlas.findRegion("point-red");
        pointGreen = atlas.findRegion("point-green");
        pointOrange = atlas.findRegion("point-orange");
        pointYellow = atlas.findRegion("point-yellow");
        pointBrown = atlas.findRegion("point-brown");
        atlas.findRegion("trans-black");
        splashScreenImage = atlas.findRegion("splash-screen-image");
        bulletBall = atlas.findRegion("bullet-ball");
        bulletLong = atlas.findRegion("bullet-long");
        rocket = atlas.findRegion("rocket");
        crater01 = atlas.findRegion("crater01");
        mine = atlas.findRegion("mine");
        mineSet = atlas.findRegion("mine-set");
        stone01 = atlas.findRegion("stone-01");
        tree02 = atlas.findRegion("tree-02");
        barrage = atlas.findRegion("barrage");

        station = atlas.findRegion("station");
        stationWindmill = atlas.findRegion("station-windmill");

        building01 = atlas.findRegion("building01");
        building02 = atlas.findRegion("building02");
        building03 = atlas.findRegion("building03");
        building04 = atlas.findRegion("building04");
        building05 = atlas.findRegion("building05");
        building06 = atlas.findRegion("building06");
        building07 = atlas.findRegion("building07");
        building08 = atlas.findRegion("building08");
        building09 = atlas.findRegion("building09");

        buildingFactory = atlas.findRegion("building-factory");
        buildingVent = atlas.findRegion("building-vent");
        vent = atlas.findRegion("vent");

        buildingProp = atlas.findRegion("building-prop");
        prop = atlas.findRegion("prop");

        tank01 = atlas.findRegion("tank-01");
        tankPlayerTop40 = atlas.findRegion("tank-player-top-40");
        tankPlayerTopRocket = atlas.findRegion("tank-player-top-rocket");
        tankPlayerTop120 = atlas.findRegion("tank-player-top-120");
        tankPlayerTopFire = atlas.findRegion("tank-player-top-fire");
        tankPlayerTopLaser = atlas.findRegion("tank-player-top-laser");
        tankPlayerTopPlasma = atlas.findRegion("tank-player-top-plasma");
        tank01Top2 = atlas.findRegion("tank-01-2-top");
        tank08Top = atlas.findRegion("tank-08-top");
        tankTopGun120 = atlas.findRegion("tank-top-gun120");
        boss1Gun120 = atlas.findRegion("boss1-gun120");
        tankTopGunFire = atlas.findRegion("tank-top-gun-fire");
        tankTopGunLaser = atlas.findRegion("tank-top-gun-laser");
        tankTopGunPlasma = atlas.findRegion("tank-top-gun-plasm");
        tankTopGunRocket = atlas.findRegion("tank-top-gun-rocket");
        atlas.findRegion("tank-02-top-gun-rocket");
        towerTopGunRocket = atlas.findRegion("tower-top-gun-rocket");
        tank01_1 = atlas.findRegion("tank-01-1");
        tank02 = atlas.findRegion("tank-02");
        tank03 = atlas.findRegion("tank-03");
        tank04 = atlas.findRegion("tank-04");
        tank05 = atlas.findRegion("tank-05");
        tank06 = atlas.findRegion("tank-06");
        tank07 = atlas.findRegion("tank-07");
        tank08 = atlas.findRegion("tank-08");

        dron01 = atlas.findRegion("dron-01");
        dron02 = atlas.findRegion("dron-02");
        dron03 = atlas.findRegion("dron-03");

        boss1 = atlas.findRegion("boss1");

        piece01 = atlas.findRegion("piece-01");
        resTech = atlas.findRegion("res-tech");
        aid = atlas.findRegion("aid");

        tower01Bottom = atlas.findRegion("tower-01-bottom");
        towerRocketBottom = atlas.findRegion("tower-rocket-bottom");
        tower01Top = atlas.findRegion("tower-01-top");
        bunkerFire = atlas.findRegion("bunker-fire");
        tower20 = atlas.findRegion("tower20");

        waterFull = atlas.findRegion("water-full");
        water3around = atlas.findRegion("water-3around");
        waterBottomBorder = atlas.findRegion("water-bottom-border");
        waterBottomRightBorder = atlas.findRegion("water-bottom-right-border");
        waterAroundBorder = atlas.findRegion("water-around-border");

        controlCircle01 = atlas.findRegion("control-circle01");

        btShadow = atlas.findRegion("bt-shadow");

        pieceIcon = atlas.findRegion("piece-icon");
        btnPlus = atlas.findRegion("btn-plus");
        btnMinus = atlas.findRegion("btn-minus");
        btnDialog = atlas.findRegion("btn-dialog");

        smokeGray = atlas.findRegion("smoke-gray");
        smokeRed = atlas.findRegion("smoke-red");
        orangeParticle = atlas.findRegion("orange-particle");
        orangeParticleBright = atlas.findRegion("orange-particle-bright");
        orangeParticleLight = atlas.findRegion("orange-particle-light");
        grayParticleLight = atlas.findRegion("gray-particle-light");
        violetParticle = atlas.findRegion("violet-particle");

        // shade
        gradientHorizontal = atlas.findRegion("gradient-horizontal");
        // The copy constructor makes a new region over the same texture area. flip(true, false)
        // mirrors only the copy horizontally, and gradientVerticalFlipped below is mirrored
        // vertically the same way.
        gradientHorizontalFlipped = new TextureRegion(gradientHorizontal);
        gradientHorizontalFlipped.flip(true, false);

        gradientVertical = atlas.findRegion("gradient-vertical");
        gradientVerticalFlipped = new TextureRegion(gradientVertical);
        gradientVerticalFlipped.flip(false, true);

        // one-pixel texture regions taken from the right end of the horizontal gradient
        regionPool.size = 0;
        // Looks up the same atlas entry as gradientHorizontal, so the pool's pixels come from the
        // unflipped gradient.
        final AtlasRegion gradientPiece = atlas.findRegion("gradient-horizontal");
        // Entry i takes the 1×1 pixel at x = 128 - capacity + i, y = 0 inside the gradient region.
        // With capacity 80, entry 0 is at x = 48 and entry 79 at x = 127, so the entries run left
        // to right over consecutive columns. A capacity above 128 would make the first offsets
        // negative.
        for (int i=0; i < regionPool.capacity; ++i)
            regionPool.add(new TextureRegion(gradientPiece, 128 - (regionPool.capacity - i), 0, 1, 1));

        // Location
        final AtlasRegion ground = atlas.findRegion("ground");
        groundTile1 = new TextureRegion(ground, 0, 64, 64, 64);
        groundTile2 = new TextureRegion(ground, 0, 128, 64, 64);
        groundTile3 = new TextureRegion(ground, 0, 192, 64, 64);
        groundTile4 = new TextureRegion(ground, 0, 256, 64, 64);
        groundSetA.tileRow0 = new TextureRegion(ground, 0, 0, 64, 64);
        groundSetB.tileRow0 = new TextureRegion(ground, 64, 0, 64, 64);
        groundSetB.tileRow1 = new TextureRegion(ground, 64, 64, 64, 64);
        groundSetB.tileRow2 = new TextureRegion(ground, 64, 128, 64, 64);
        groundSetB.tileRow3 = new TextureRegion(ground, 64, 192, 64, 64);
        groundSetB.tileRow4 = new TextureRegion(ground, 64, 256, 64, 64);
        groundSetC.tileRow0 = new TextureRegion(ground, 128, 0, 64, 64);
        groundSetC.tileRow1 = new TextureRegion(ground, 128, 64, 64, 64);
        groundSetC.tileRow2 = new TextureRegion(ground, 128, 128, 64, 64);
        groundSetC.tileRow3 = new TextureRegion(ground, 128, 192, 64, 64);
        groundSetC.tileRow4 = new TextureRegion(ground, 128, 256, 64, 64);
        groundSetD.tileRow0 = new TextureRegion(ground, 192, 0, 64, 64);
        groundSetD.tileRow1 = new TextureRegion(ground, 192, 64, 64, 64);
        groundSetD.tileRow2 = new TextureRegion(ground, 192, 128, 64, 64);
        groundSetD.tileRow3 = new TextureRegion(ground, 192, 192, 64, 64);
        groundSetD.tileRow4 = new TextureRegion(ground, 192, 256, 64, 64);

        // Columns do not follow letter order here: groundSetE comes from x = 320 and groundSetF
        // from x = 256.
        groundSetE.tileRow0 = new TextureRegion(ground, 320, 0, 64, 64);
        groundSetE.tileRow1 = new TextureRegion(ground, 320, 64, 64, 64);
        groundSetE.tileRow2 = new TextureRegion(ground, 320, 128, 64, 64);
        groundSetE.tileRow3 = new TextureRegion(ground, 320, 192, 64, 64);
        groundSetE.tileRow4 = new TextureRegion(ground, 320, 256, 64, 64);

        groundSetF.tileRow0 = new TextureRegion(ground, 256, 0, 64, 64);
        groundSetF.tileRow1 = new TextureRegion(ground, 256, 64, 64, 64);
        groundSetF.tileRow2 = new TextureRegion(ground, 256, 128, 64, 64);
        groundSetF.tileRow3 = new TextureRegion(ground, 256, 192, 64, 64);
        groundSetF.tileRow4 = new TextureRegion(ground, 256, 256, 64, 64);

        groundSetG.tileRow0 = new TextureRegion(ground, 384, 0, 64, 64);
        groundSetG.tileRow1 = new TextureRegion(ground, 384, 64, 64, 64);
        groundSetG.tileRow2 = new TextureRegion(ground, 384, 128, 64, 64);
        groundSetG.tileRow3 = new TextureRegion(ground, 384, 192, 64, 64);
        groundSetG.tileRow4 = new TextureRegion(ground, 384, 256, 64, 64);

        groundSetH.tileRow0 = new TextureRegion(ground, 448, 0, 64, 64);
        groundSetH.tileRow1 = new TextureRegion(ground, 448, 64, 64, 64);
        groundSetH.tileRow2 = new TextureRegion(ground, 448, 128, 64, 64);
        groundSetH.tileRow3 = new TextureRegion(ground, 448, 192, 64, 64);
        groundSetH.tileRow4 = new TextureRegion(ground, 448, 256, 64, 64);

// initializing data


        this.layersByColor.clear();
        final List<RegionFrame> layer0 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer1 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer2 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer3 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer4 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer5 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer6 = new ArrayList<RegionFrame>();
        final List<RegionFrame> layer7 = new ArrayList<RegionFrame>();

        // Keys are boxed ints matched by value. Literals above 0x7FFFFFFF, such as 0xFFE400FF, are
        // negative ints in Java, so a lookup must use the same 32-bit value, and any key not
        // listed here makes get return null.
        layersByColor.put(0x00FF00FF, layer0);
        layersByColor.put(0x00D000FF, layer1);
        layersByColor.put(0xFFE400FF, layer2);
        layersByColor.put(0x8C7D00FF, layer3);
        layersByColor.put(0x949980FF, layer4);
        layersByColor.put(0x8A9947FF, layer5);
        layersByColor.put(0x4D5137FF, layer6);
        layersByColor.put(0xCACBCFFF, layer7);

        // The decor sheet is also cut into 64×64 cells. x = 0, 64, 128 and 192 hold the grass,
        // mud, ruber and lavaBright columns over rows y = 0 to 128, and woodBright1 sits at x = 0,
        // y = 192.
        final AtlasRegion decor = atlas.findRegion("ground-decor");
        // Grass frames pass false as a second RegionFrame argument, unlike the frames below. Each
        // frame object is added to several lists, so the lists share one instance, and any change
        // to a frame shows in every layer holding it.
        final RegionFrame grass1 = new RegionFrame(new TextureRegion(decor, 0, 0, 64, 64), false);
        final RegionFrame grass2 = new RegionFrame(new TextureRegion(decor, 0, 64, 64, 64), false);
        final RegionFrame grass3 = new RegionFrame(new TextureRegion(decor, 0, 128, 64, 64), false);
        layer2.add(grass1);
        layer2.add(grass2);
        layer2.add(grass3);
        layer3.add(grass1);
        layer3.add(grass2);
        layer3.add(grass3);

        final RegionFrame mud1 = new RegionFrame(new TextureRegion(decor, 64, 0, 64, 64));
        final RegionFrame mud2 = new RegionFrame(new TextureRegion(decor, 64, 64, 64, 64));
        final RegionFrame mud3 = new RegionFrame(new TextureRegion(decor, 64, 128, 64, 64));
        layer0.add(mud1);
        layer0.add(mud2);
        layer0.add(mud3);
        layer1.add(mud1);
        layer1.add(mud2);
        layer1.add(mud3);
        layer3.add(mud1);
        layer3.add(mud2);
        layer3.add(mud3);
        layer5.add(mud3);

        final RegionFrame ruber1 = new RegionFrame(new TextureRegion(decor, 128, 0, 64, 64));
        final RegionFrame ruber2 = new RegionFrame(new TextureRegion(decor, 128, 64, 64, 64));
        final RegionFrame ruber3 = new RegionFrame(new TextureRegion(decor, 128, 128, 64, 64));
        layer0.add(ruber1);
        layer0.add(ruber2);
        layer0.add(ruber3);
        layer1.add(ruber1);
        layer1.add(ruber2);
        layer1.add(ruber3);
        layer6.add(ruber3);

        final RegionFrame lavaBright1 = new RegionFrame(new TextureRegion(decor, 192, 0, 64, 64));
        final RegionFrame lavaBright2 = new RegionFrame(new TextureRegion(decor, 192, 64, 64, 64));
        final RegionFrame lavaBright3 = new RegionFrame(new TextureRegion(decor, 192, 128, 64, 64));
        layer0.add(lavaBright1);
        layer0.add(lavaBright2);
        layer0.add(lavaBright3);
        layer1.add(lavaBright1);
        layer1.add(lavaBright2);
        layer1.add(lavaBright3);
        layer3.add(lavaBright1);
        layer3.add(lavaBright2);
        layer3.add(lavaBright3);
        layer2.add(lavaBright1);
        layer2.add(lavaBright2);
        layer2.add(lavaBright3);
        layer6.add(lavaBright1);
        layer4.add(lavaBright1);
        layer5.add(lavaBright1);
        layer7.add(lavaBright1);

        // After this block the lists hold, in insertion order: layer0 and layer1 ten frames each
        // (mud, ruber, lavaBright, woodBright1), layer2 seven, layer3 ten, layer4 two, layer5
        // three, layer6 two and layer7 two, so no list is empty.
        final RegionFrame woodBright1 = new RegionFrame(new TextureRegion(decor, 0, 192, 64, 64));
        layer3.add(woodBright1);
        layer2.add(woodBright1);
        layer0.add(woodBright1);
        layer1.add(woodBright1);
        layer7.add(woodBright1);
        layer4.add(woodBright1);
        layer5.add(woodBright1);

    }

    /**
     * Frees the atlas textures. Because atlas is only set in load(), calling this before load()
     * throws NullPointerException.
     */
    public void dispose () {
        atlas.dispose();
    }


}
