/*
 * Lists the twelve witness site kinds, each with an id, a display title, a footprint radius and
 * height, and a book title with two pages of text. Declaration order carries meaning: the first
 * eight are major sites and the last four minor ones. `major`, `choose` and `SiteTerrain`'s slope
 * limit all depend on that split. `byId` maps a stored id back to a kind, and `choose` picks minor
 * kinds uniformly or major kinds from a pool that depends on the biome.
 */
package dev.pelrilix.world;

import java.util.Arrays;

import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public enum SiteKind {
    /**
     * Constructor order is id, title, radius, height, then book title and the two pages, which
     * differs from the field order below.
     */
    WATCHSTONES("watchstones", "The Watching Stones", 6, 8,
            "A Circle of Seven",
            "There are seven stones. I counted them twice.\n\nAll the carved faces point inward. When I return, I must check whether they still do.",
            "The thing in the trees never crossed the circle while I held the lantern.\n\nThe stone itself offers no protection. Light does."),
    HOLLOW_WELL("hollow_well", "The Hollow Well", 4, 6,
            "The Second Voice",
            "We stopped drawing water after the bucket came up warm.\n\nYesterday I called down the shaft. Something answered before the echo.",
            "The ladder is still sound. The supplies below are not worth staying until dusk.\n\nIf you hear your own steps behind you, leave."),
    NAMELESS_GRAVES("nameless_graves", "The Nameless Graves", 6, 4,
            "Names Scratched Out",
            "Five graves. Four were filled. I could not read the names, although the marks looked fresh.\n\nThe empty one was exactly my height.",
            "I hid a flare below the broken headstone. A flare buys distance, not victory.\n\nDo not waste that distance staring back."),
    BELL_CHAPEL("bell_chapel", "The Silent Chapel", 6, 10,
            "The Third Bell",
            "The bell has no congregation. The pews face the woods through a hole in the wall.\n\nDo not mistake an answer for another survivor.",
            "Two rings are an invitation. Three at night receive an answer.\n\nI left charcoal by the altar. Feed the ward before the last ember goes out."),
    SURVEY_TOWER("survey_tower", "The Survey Tower", 5, 13,
            "A Missing Surveyor",
            "From the platform I watched the same sheep cross the clearing three times.\n\nIt never walked back. I never saw it turn.",
            "An elevated refuge can keep you alive. It will wait where you must eventually come down.\n\nTake a lure. Change your route."),
    ABANDONED_CAMP("abandoned_camp", "The Ashen Camp", 4, 5,
            "One More Bedroll",
            "We packed for two. This morning there were three bedrolls.\n\nNo one would say who slept beside the fire.",
            "A closed shelter is safer than a campfire. Keep charcoal and iron.\n\nA carver made from iron, flint and a stick can force it to retreat."),
    OBSERVER_HUT("observer_hut", "The Observer's House", 5, 8,
            "Knocking from Inside",
            "It learned the sound of my door before it learned my voice.\n\nTonight it knocked from the empty room. The outer door was still locked.",
            "It can borrow a sheep, a wolf, or a wanderer's shape. It cannot borrow their movements perfectly.\n\nHold the lantern on it. Watch the head."),
    SHED_DEN("shed_den", "The Shed-Skin Den", 5, 6,
            "What It Leaves",
            "The skins were empty. There were no bones inside them, and no tracks leading away.\n\nSomething was breathing below the floor.",
            "A shed fragment, charcoal, and an amethyst shard make banishment ash.\n\nReveal it. Wound it. Use the ash at close range. Then count three quiet nights."),
    LOST_PACK("lost_pack", "The Lost Pack", 2, 3,
            "Never Made It Home",
            "Left the pack so I could run faster.\n\nIf you find this, take the food. Leave before the sun touches the trees.",
            "The steps stopped when I stopped. Except the last one."),
    ASH_CIRCLE("ash_circle", "The Cold Ashes", 2, 3,
            "A Failed Ward",
            "The ash was cold before the fire went out.\n\nWe drew a circle and hoped. Hope was not enough.",
            "A proper Threshold Ward needs amethyst, iron, charcoal and a lantern.\n\nA ring of ordinary ashes only marks where someone waited."),
    HANGING_CHARM("hanging_charm", "The Hanging Charm", 2, 6,
            "Facing the Path",
            "I hung the charm facing the path. Every morning it faced the house instead.\n\nI moved the house. It still knew.",
            "A wolf waited here at dawn. Its ears moved after the sound, not with it."),
    SCRATCHED_MARKER("scratched_marker", "The Scratched Marker", 2, 4,
            "Turn Back",
            "The old trail marks were scratched out. Under every arrow was the same word.\n\nHOME.\n\nNone of them pointed home.",
            "Silence is time to prepare. After a chase, repair your tools and find another way back.");

    /**
     * Matched exactly by `byId` and by the place command, and offered as its suggestions.
     */
    public final String id;
    public final String title;
    public final String bookTitle;
    public final String firstPage;
    public final String secondPage;
    /**
     * The footprint is a square of 2 × radius + 1 columns, so radius 6 gives 13 by 13.
     */
    public final int radius;
    /**
     * Blocks above the floor that `SiteTerrain` requires to be clear; the floor must also sit at
     * least height + 2 below the world's top.
     */
    public final int height;

    SiteKind(String id, String title, int radius, int height, String bookTitle, String firstPage, String secondPage) {
        this.id = id;
        this.title = title;
        this.radius = radius;
        this.height = height;
        this.bookTitle = bookTitle;
        this.firstPage = firstPage;
        this.secondPage = secondPage;
    }

    /**
     * True for ordinals 0 to 7 (`WATCHSTONES` through `SHED_DEN`); inserting or reordering
     * constants changes which kinds count as major.
     */
    public boolean major() {
        return ordinal() < 8;
    }

    public static SiteKind byId(String id) {
        // Any id that matches no kind, including null, yields `ABANDONED_CAMP`.
        return Arrays.stream(values()).filter(kind -> kind.id.equals(id)).findFirst().orElse(ABANDONED_CAMP);
    }

    public static SiteKind choose(Holder<Biome> biome, RandomSource random, boolean minor) {
        if (minor) {
            // Picks uniformly among ordinals 8 to 11, the four minor kinds, so exactly four
            // constants must follow the eight major ones.
            return values()[8 + random.nextInt(4)];
        }
        SiteKind[] pool;
        // Checks run in order, so a biome tagged both taiga and forest gets the taiga pool, and
        // swamps are matched before either tag.
        if (biome.is(Biomes.SWAMP) || biome.is(Biomes.MANGROVE_SWAMP)) {
            pool = new SiteKind[] {HOLLOW_WELL, WATCHSTONES, SHED_DEN, NAMELESS_GRAVES};
        } else if (biome.is(BiomeTags.IS_TAIGA) || biome.is(BiomeTags.IS_MOUNTAIN)) {
            pool = new SiteKind[] {SURVEY_TOWER, ABANDONED_CAMP, OBSERVER_HUT, WATCHSTONES};
        } else if (biome.is(BiomeTags.IS_FOREST)) {
            pool = new SiteKind[] {WATCHSTONES, OBSERVER_HUT, SHED_DEN, ABANDONED_CAMP};
        } else {
            // Biomes matching none of the checks above use this pool; `BELL_CHAPEL` appears only
            // here, while `ABANDONED_CAMP` is in three pools.
            pool = new SiteKind[] {BELL_CHAPEL, NAMELESS_GRAVES, HOLLOW_WELL, SURVEY_TOWER, ABANDONED_CAMP};
        }
        // Each entry of the chosen pool is equally likely.
        return pool[random.nextInt(pool.length)];
    }
}
