/*
 * Reads every Sys level file from the app's assets with Gson and checks each question's type, its
 * four options, the range of its answer and, for type 3, how many pictures it shows. It also
 * checks that no file follows the last counted level.
 */
package com.lz.localgamesgqm.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AssetReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Every level that Config.LevelConfig counts for Sys has its file, holding questions of its
 * group's kind: group 1 counts pictures (type 1), group 2 of 1-10 picks dot cards (type 2), the
 * last group counts one kind among others (type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SysLevelDataTest {

    /**
     * groups[g] is the number of levels in group g and types[g] is their question type; levels are
     * numbered from 1 across all groups. With groups {2, 3}, levels 1 and 2 take types[0], levels
     * 3 to 5 take types[1], and 6.txt must be absent.
     */
    private void check(String dir, int[] groups, int[] types, int lo, int hi) {
        int levelNo = 0;
        for (int g = 0; g < groups.length; g++) {
            for (int k = 0; k < groups[g]; k++) {
                levelNo++;
                String json = AssetReader.read(RuntimeEnvironment.getApplication(), "levels/sys/" + dir + "/" + levelNo + ".txt");
                List<LevelBean> questions = new Gson().fromJson(json, new TypeToken<List<LevelBean>>() { }.getType());
                assertFalse(questions.isEmpty());
                for (LevelBean q : questions) {
                    assertEquals(dir + "/" + levelNo, types[g], q.getType());
                    assertEquals(4, q.getOptions().size());
                    assertTrue(q.getOptions().contains(q.getRightNum()));
                    assertTrue(q.getRightNum() >= lo && q.getRightNum() <= hi);
                    // In type 3 the other counts in grx must differ from the answer, and together
                    // with it they must fit in 24 pictures.
                    if (q.getType() == 3) {
                        int pictures = q.getRightNum();
                        for (int n : q.getGrx()) {
                            assertTrue(n != q.getRightNum());
                            pictures += n;
                        }
                        assertTrue(pictures <= 24);
                    }
                }
            }
        }
        // A missing asset must read as null here.
        assertNull(AssetReader.read(RuntimeEnvironment.getApplication(), "levels/sys/" + dir + "/" + (levelNo + 1) + ".txt"));
    }

    @Test
    public void sys1To10() {
        // The types array is indexed by group, so it needs an entry for every group in the config
        // array.
        check("1_10", Config.LevelConfig.Sys_1_10_levels, new int[]{1, 2, 3}, 1, 10);
    }

    @Test
    public void sys11To20() {
        check("11_20", Config.LevelConfig.Sys_11_20_levels, new int[]{1, 3}, 11, 20);
    }
}
