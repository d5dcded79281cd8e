/*
 * Seeds three server rows, selects one, deletes another and reads the list back. It checks that
 * the rows keep their insertion order and that the second PageQuery number, read back by getPage,
 * acts as the selection flag: selecting b clears a's.
 */
package com.jalledex.rusherapp.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.query.PageQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The server list that the splash screen seeds and developer settings edits. */
@RunWith(RobolectricTestRunner.class)
public class ServerDaoTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void seedSelectDeleteAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // server_table must exist on the fresh database before ServerDao writes to it.
        DatabaseWrapper.getInstance(context).createTable("server_table");
        ServerDao.insertServers(context, new ArrayList<>(Arrays.asList(
                new PageQuery("https://a.example/api/", 1, 0),
                new PageQuery("https://b.example/api/", 0, 0),
                new PageQuery("https://c.example/api/", 0, 1))));

        // Selecting b sets its flag to 1 and clears a's from 1 to 0, as the reads below check.
        ServerDao.setServerDefault(1, "https://b.example/api/", context);
        ServerDao.deleteServer("https://c.example/api/", context);

        ArrayList<PageQuery> servers = ServerDao.getServers(context);
        assertEquals(2, servers.size());
        assertEquals("https://a.example/api/", servers.get(0).getQuery());
        assertEquals(0, servers.get(0).getPage());
        assertEquals("https://b.example/api/", servers.get(1).getQuery());
        assertEquals(1, servers.get(1).getPage());
    }
}
