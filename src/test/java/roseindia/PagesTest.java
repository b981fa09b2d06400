/*
 * Starts one embedded Jetty for the whole class and gives each test a fresh HtmlUnit client, then
 * drives bean.jsf, categoryBean.jsf and songBean.jsf by selecting menu options and clicking show.
 * It checks the rendered text after each step. Elements are looked up by their ids under the "f:"
 * form prefix. Every helper that changes the page returns the resulting page, and the next step
 * must use that returned page.
 */
package roseindia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the three pages over HTTP as a browser does, against this webapp served by Mojarra in an
 * embedded Jetty. Each test has its own browser, so its own session.
 */
public class PagesTest {
    private static Server server;
    private static String url;
    private WebClient browser;

    @BeforeClass
    public static void startWebapp() throws Exception {
        // Port 0 asks the system for any free port, so the real port is only known after start().
        server = new Server(0);
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
        // The Server(int) constructor creates a single connector, so index 0 is it, and its local
        // port is only valid once the server has started.
        url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
    }

    @AfterClass
    public static void stopWebapp() throws Exception {
        server.stop();
    }

    @Before
    public void openBrowser() {
        browser = new WebClient();
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    private HtmlPage open(String page) throws Exception {
        return browser.getPage(url + page);
    }

    private static HtmlPage choose(HtmlPage page, String menu, String value) {
        HtmlSelect select = page.getHtmlElementById("f:" + menu);
        // Selecting an option can make the page submit or update, so the returned page, not the
        // argument, reflects the new state.
        return select.setSelectedAttribute(value, true);
    }

    private static HtmlPage show(HtmlPage page) throws Exception {
        return page.getHtmlElementById("f:show").click();
    }

    private static String text(HtmlPage page, String id) {
        return page.getHtmlElementById("f:" + id).asNormalizedText();
    }

    /**
     * Keeps the option labels in document order, so the assertions check the order as well as the
     * contents.
     */
    private static List<String> books(HtmlPage page) {
        List<String> labels = new ArrayList<>();
        for (HtmlOption option : page.<HtmlSelect>getHtmlElementById("f:book").getOptions()) {
            labels.add(option.getText());
        }
        return labels;
    }

    private static void assertCategoriesFillBooks(HtmlPage page) {
        // Choosing ch2 first means the later switch to ch1 really changes the list instead of
        // matching a default.
        page = choose(page, "category", "ch2");
        assertEquals(Arrays.asList("Servlet", "JSP", "JSF"), books(page));
        page = choose(page, "category", "ch1");
        assertEquals(Arrays.asList("Core Java", "Java Script", "Ajax"), books(page));
    }

    @Test
    public void beanShowsSongDetails() throws Exception {
        HtmlPage page = choose(open("bean.jsf"), "song", "song2");
        assertEquals("Album2, Singer2, Duration: 5.20", text(page, "detail"));
        page = choose(page, "song", "songSelect");
        assertEquals("Select a song to view information", text(page, "detail"));
    }

    @Test
    public void beanCategoriesFillBooks() throws Exception {
        assertCategoriesFillBooks(open("bean.jsf"));
    }

    @Test
    public void beanShowsSongAndBook() throws Exception {
        HtmlPage page = choose(choose(open("bean.jsf"), "song", "song2"), "category", "ch2");
        choose(page, "book", "subch5");
        assertEquals("Song Two selected. JSP book selected.", text(show(page), "all"));
    }

    @Test
    public void categoryBeanFillsBooksAndPrintsEachChoice() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so that each println reaches the buffer as soon as it is printed.
        System.setOut(new PrintStream(printed, true));
        try {
            assertCategoriesFillBooks(open("categoryBean.jsf"));
        } finally {
            // Restoring in finally keeps later tests printing to the real console even when an
            // assertion above fails.
            System.setOut(console);
        }
        // Splitting on any line break must yield exactly two lines, one per category change and in
        // the order chosen, so any other output during these requests fails the test.
        assertEquals(Arrays.asList("value:ch2", "value:ch1"), Arrays.asList(printed.toString().split("\\R")));
    }

    @Test
    public void songBeanShowsSongDetails() throws Exception {
        HtmlPage page = choose(open("songBean.jsf"), "song", "rc000");
        assertEquals("Genre: Rock, Singer: Albert Simpson, Duration: 7.10", text(page, "detail"));
    }

    @Test
    public void songBeanCategoriesFillBooks() throws Exception {
        assertCategoriesFillBooks(open("songBean.jsf"));
    }

    @Test
    public void songBeanShowsSongAndCategory() throws Exception {
        HtmlPage page = choose(choose(open("songBean.jsf"), "song", "rc000"), "category", "ch2");
        assertEquals("Rock Cradle ch2", text(show(page), "all"));
    }

    @Test
    public void showBeforeAnyChoiceSaysNothingIsSelected() throws Exception {
        // Each page is opened fresh and shown with nothing selected, so only the default message
        // can appear.
        assertEquals("No song selected. No book selected.", text(show(open("bean.jsf")), "all"));
        assertEquals("No song selected No Choice", text(show(open("songBean.jsf")), "all"));
    }
}
