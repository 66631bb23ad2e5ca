/*
 * Checks rules that sit below the screens: every data-binding layout inflates under the app theme,
 * an empty story replace deletes only the rows of its own highlight, and the app's HTTP client
 * fails a call whose connection closes without an answer. Each test builds what it needs itself,
 * without the shared test server.
 */
package com.daldavik.stylieapp;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.bag.model.Highlight;
import app.data.dao.StoryDao;
import app.databinding.AppDataBinderMapper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void everyLayoutOfTheMapperInflatesThroughItsBindingInTheAppTheme() {
        // Wrapping in AppTheme lets theme attributes used by the layouts resolve; the resource
        // entry name is the failure message, so a failing layout is named.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        ViewGroup parent = new FrameLayout(themed);
        for (int i = 0; i < AppDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layout = AppDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // attachToRoot is false, so the parent only supplies layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            assertNotNull(themed.getResources().getResourceEntryName(layout), binding);
        }
    }

    @Test
    public void anEmptyStoryListClearsOnlyItsOwnHighlight() {
        // allowMainThreadQueries lets the DAO calls run on the test thread.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        StoryDao stories = db.storyDao();
        // Stories 11 and 12 belong to highlight 1 and story 21 to highlight 2.
        stories.insertAll(Arrays.asList(story(11, 1), story(12, 1), story(21, 2)));

        stories.replaceStories(Collections.emptyList(), 1);

        assertNull(stories.getStory(11));
        assertNull(stories.getStory(12));
        assertNotNull(stories.getStory(21));
        db.close();
    }

    @Test
    public void aConnectionThatClosesBeforeTheAnswerFailsTheCallInsteadOfPassingAsNoContent() throws Exception {
        // Port 0 picks a free port on the loopback address.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                // The thread reads the request and closes the socket without writing an answer; it
                // loops so a retried call meets the same drop, and ends when closing the server
                // socket makes accept throw.
                while (true) {
                    try (java.net.Socket client = socket.accept()) {
                        client.getInputStream().read(new byte[4096]);
                    } catch (java.io.IOException closed) {
                        return;
                    }
                }
            }).start();
            okhttp3.Request order = new okhttp3.Request.Builder().url("http://127.0.0.1:" + socket.getLocalPort() + "/api/check-out")
                    .post(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build();
            // Any response at all, whatever its code, fails the test; only an IOException passes.
            try (okhttp3.Response response = new app.di.AppModule().provideHttpClient().newCall(order).execute()) {
                fail("the dropped call answered " + response.code());
            } catch (java.io.IOException expected) {
            }
        }
    }

    private static Highlight story(long id, long highlightId) {
        Highlight story = new Highlight();
        story.setItemId(id);
        story.setHighlightId(highlightId);
        story.setImage("images/story-" + id + ".png");
        return story;
    }
}
