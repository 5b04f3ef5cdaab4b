/*
 * Scrapes a search results site with Jsoup inside RxJava chains, each registered through
 * addDisposable so BaseCore can cancel it. getList and test2 fetch the same results page, collect
 * titled cards and onclick links starting with xiangqing, pair them by index, and split each card
 * body on '|'; test2 also logs each piece. ciliCao extracts a type and hash from every such link,
 * fetches one detail page per hash in turn, and reads the title, size, date and span#biao1 text.
 * Fetching and parsing run off the main thread, and any exception ends a chain in its error
 * callback.
 */
package com.dralaVia.search.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CiliCaoCore extends BaseCore{

    /**
     * Fixed first results page; all three routines start from this URL, so another keyword or page
     * needs a different string.
     */
    String urlString = "https://www.cilicao.me/search.php?name=%E6%90%9C%E7%B4%A2&page=1";

    public CiliCaoCore(Context context) {
        super(context);
    }

    /**
     * 使用Jsoup 获取网页数据
     */
    private void getList() {
        // subscribeOn(io) runs the blocking fetch and parsing on an io thread; with no observeOn,
        // the subscriber callbacks also run there and not on the main thread.
        addDisposable(Observable.just(urlString).subscribeOn(Schedulers.io())
                .map(value -> {
                    // 发起GET请求
                    Document document = Jsoup.connect(value).timeout(15 * 1000).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36").get();
                    // These two lists are filled together, so index i in each refers to the same
                    // card.
                    List<String> cardBodyList = new ArrayList<>();
                    List<String> cardTitleList = new ArrayList<>();
                    // 选择所有的 col-12 mb-2 元素
                    Elements cols = document.select(".col-12.mb-2");

                    // Cards are gathered in document order across all matching columns, which is
                    // the order the pairing below relies on.
                    for (Element col : cols) {
                        // 选择每个 col-12 mb-2 中的 card 元素
                        Elements cards = col.select(".card.border-dashed.border-2.mb-2");
                        System.out.println("elements:" + cards.size());
                        // 遍历所有的 card 元素
                        for (Element card : cards) {
                            // 获取每个 card 元素中的 .card-title 和 .card-body 内容
                            String cardTitle = card.select(".card-title").text();
                            System.out.println("Card Title: " + cardTitle);
                            // Cards with empty title text are dropped entirely, body included, so
                            // the title and body lists stay the same length.
                            if (!TextUtils.isEmpty(cardTitle)) {
                                String cardBody = card.select(".card-body").text();
                                System.out.println("Card Body: " + cardBody);
                                cardBodyList.add(cardBody);
                                cardTitleList.add(cardTitle);
                            }
                        }
                    }
                    // 获取所有带有 onclick 属性的元素
                    Elements elements = document.select("a[onclick]");
                    List<String> linkArr = new ArrayList<>();
                    // 遍历这些元素，提取 onclick 属性的值
                    for (Element element : elements) {
                        String onclickContent = element.attr("onclick");
                        // 检查是否以 "xiangqing" 开头
                        if (onclickContent.startsWith("xiangqing")) {
                            // Only values that begin with the prefix are kept; an onclick that
                            // contains it further in is ignored.
                            System.out.println("onclick: " + onclickContent);
                            linkArr.add(onclickContent);
                        }
                    }
                    // Pairs the i-th link with the i-th titled card by position, relying on the
                    // page listing both in the same order. Links past the last titled card are
                    // skipped.
                    for (int i = 0; i < linkArr.size() && i < cardTitleList.size(); i++) {
                        String link = linkArr.get(i);
                        // Captures the two single-quoted arguments lazily; for xiangqing('a', 'b')
                        // group 1 is a and group 2 is b, and any spacing after the comma is
                        // allowed.
                        Pattern pattern = Pattern.compile("xiangqing\\('(.*?)',\\s*'(.*?)'\\)");
                        Matcher matcher = pattern.matcher(link);
                        String cardTitle = cardTitleList.get(i);
                        // find searches anywhere in the string, so text after the closing
                        // parenthesis does not stop a match; a link that fails to match still has
                        // its card processed below.
                        if (matcher.find()) {
                            String param1 = matcher.group(1);
                            String param2 = matcher.group(2);
                        }
                        String cardBody = cardBodyList.get(i);
                        // Assumes the body text begins with the title text. Title "Foo" and body
                        // "Foo 1GB|3 files" leave " 1GB|3 files". A body that does not begin with
                        // the title is kept whole.
                        String substring = cardBody.startsWith(cardTitle) ? cardBody.substring(cardTitle.length()) : cardBody;
                        // The character class makes '|' literal, since a bare "|" is regex
                        // alternation of two empty patterns. " 1GB|3 files" gives " 1GB" and "3
                        // files", and trailing empty pieces are dropped.
                        String[] split = substring.split("[|]");
                        for (String s : split) {
                        }
                    }
                    // RxJava 2 does not allow map to emit null, so a non-null String is returned.
                    return "";
                }).subscribe(value -> {

                }, error -> {

                }));
    }

    private void test2() {
        // Same scrape as getList, but each paired title, link arguments and body piece is logged
        // under TAG, followed by the total number of links.
        addDisposable(Observable.just(urlString).subscribeOn(Schedulers.io())
                .map(value -> {
                    // 发起GET请求
                    Document document = Jsoup.connect(value).timeout(15 * 1000).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36").get();
                    List<String> cardBodyList = new ArrayList<>();
                    List<String> cardTitleList = new ArrayList<>();
                    // 选择所有的 col-12 mb-2 元素
                    Elements cols = document.select(".col-12.mb-2");

                    for (Element col : cols) {
                        // 选择每个 col-12 mb-2 中的 card 元素
                        Elements cards = col.select(".card.border-dashed.border-2.mb-2");
                        System.out.println("elements:" + cards.size());
                        // 遍历所有的 card 元素
                        for (Element card : cards) {
                            // 获取每个 card 元素中的 .card-title 和 .card-body 内容
                            String cardTitle = card.select(".card-title").text();
                            System.out.println("Card Title: " + cardTitle);
                            if (!TextUtils.isEmpty(cardTitle)) {
                                String cardBody = card.select(".card-body").text();
                                System.out.println("Card Body: " + cardBody);
                                cardBodyList.add(cardBody);
                                cardTitleList.add(cardTitle);
                            }
                        }
                    }
                    // 获取所有带有 onclick 属性的元素
                    Elements elements = document.select("a[onclick]");
                    List<String> linkArr = new ArrayList<>();
                    // 遍历这些元素，提取 onclick 属性的值
                    for (Element element : elements) {
                        String onclickContent = element.attr("onclick");
                        // 检查是否以 "xiangqing" 开头
                        if (onclickContent.startsWith("xiangqing")) {
                            System.out.println("onclick: " + onclickContent);
                            linkArr.add(onclickContent);
                        }
                    }
                    // Example: 5 matching links and 3 titled cards give i = 0, 1, 2; the last two
                    // links are never logged.
                    for (int i = 0; i < linkArr.size() && i < cardTitleList.size(); i++) {
                        String link = linkArr.get(i);
                        Pattern pattern = Pattern.compile("xiangqing\\('(.*?)',\\s*'(.*?)'\\)");
                        Matcher matcher = pattern.matcher(link);
                        Log.i("TAG", "-------------------------------");
                        String cardTitle = cardTitleList.get(i);
                        Log.i("TAG", cardTitle);
                        if (matcher.find()) {
                            String param1 = matcher.group(1);
                            String param2 = matcher.group(2);
                            Log.i("TAG", param1);
                            Log.i("TAG", param2);
                        }
                        String cardBody = cardBodyList.get(i);
                        // Title "Bar" and body "Baz|2GB" share no prefix, so the whole body is
                        // split and both "Baz" and "2GB" are logged.
                        String substring = cardBody.startsWith(cardTitle) ? cardBody.substring(cardTitle.length()) : cardBody;
                        String[] split = substring.split("[|]");
                        for (String s : split) {
                            Log.i("TAG", s);
                        }
                    }
                    // Counts every xiangqing link, including those past the titled cards that the
                    // loop skipped.
                    Log.i("TAG", "linkArr: " + linkArr.size());

                    return "";
                }).subscribe(value -> {

                }, error -> {
                    // Network, parsing or index errors from the map step end up here; only the
                    // message is logged.
                    Log.i("TAG", "test2: " + error.getMessage());
                }));
    }

    /**
     * 使用rxjava 获取网络数据
     */
    private void ciliCao() {
        // newThread starts a dedicated thread for this subscription; the results fetch and every
        // detail fetch after it run on that thread in sequence.
        addDisposable(Observable.just(urlString).subscribeOn(Schedulers.newThread())
                .map(url -> {
                    // 发起GET请求
                    return Jsoup.connect(url)
                            .timeout(15 * 1000)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36").get();
                }).map(document -> {
                    // 获取所有带有 onclick 属性的元素
                    Elements elements = document.select("a[onclick]");
                    List<String> onclickContentList = new ArrayList<>();
                    // 遍历这些元素，提取 onclick 属性的值
                    for (Element element : elements) {
                        String onclickContent = element.attr("onclick");
                        // 检查是否以 "xiangqing" 开头
                        if (onclickContent.startsWith("xiangqing")) {
                            System.out.println("onclick: " + onclickContent);
                            onclickContentList.add(onclickContent);
                        }
                    }
                    // Only the matching onclick strings go on to the next step; the document
                    // itself is not passed along.
                    return onclickContentList;
                }).map(onclickContentList -> {
                    List<CiLiCaoModel> hashList = new ArrayList<>();
                    // 正则表达式匹配 xiangqing('...', '...') 中的参数
                    Pattern pattern = Pattern.compile("xiangqing\\('(.*?)',\\s*'(.*?)'\\)");
                    // 遍历这些元素，提取 onclick 属性的值
                    for (int i = 0; i < onclickContentList.size(); i++) {
                        // The pattern is compiled once above and reused for each string; group
                        // order follows the call's arguments, type first and hash second.
                        Matcher matcher = pattern.matcher(onclickContentList.get(i));
                        Log.i("TAG", "-------------------------------");
                        Log.i("TAG", onclickContentList.get(i));
                        // Strings that do not match are skipped, so hashList can be shorter than
                        // the link list, and empty when none match.
                        if (matcher.find()) {
                            String type = matcher.group(1);
                            String hash = matcher.group(2);
                            CiLiCaoModel ciLiCaoModel = new CiLiCaoModel();
                            ciLiCaoModel.setHash(hash);
                            ciLiCaoModel.setType(type);
                            hashList.add(ciLiCaoModel);
                        }
                    }
                    return hashList;
                }).flatMap(hashList -> Observable.fromIterable(hashList))
                .map(ciLiCaoModel -> {
                    // Construct the URL using the extracted parameters
                    String hash = ciLiCaoModel.getHash();
                    // The hash goes into the md5hash parameter and the type into sjk, appended
                    // exactly as they were captured.
                    String url = "https://www.cilicao.me/detail.php?md5hash=" + hash + "&sjk=" + ciLiCaoModel.getType();

                    // Perform the request and get the response
                    return Jsoup.connect(url)
                            .timeout(15 * 1000)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
                            .get();
                }).map(document -> {
                    // Extract information from the document as needed
                    String title = document.select("h3.border-left-green").text();
                    System.out.println("Title: " + title);
                    // first() gives null when no span.bg-warning exists, and the resulting
                    // exception disposes the whole stream, so the remaining hashes are not
                    // fetched.
                    String size = document.select("span.bg-warning").first().text();
                    System.out.println("Size: " + size);
                    // get(0) throws when there is no span.bg-primary, which has the same effect as
                    // a missing size.
                    String date = document.select("span.bg-primary").get(0).text();

                    // The selection is by id, yet every match is walked, so a page that repeats
                    // the id prints each one.
                    Elements biao1Elements = document.select("span#biao1");

                    for (Element element : biao1Elements) {
                        String magnetLink = element.text();
                        System.out.println("Magnet Link from span: " + magnetLink);
                    }

                    // The parsed fields stay local; downstream receives only the detail document.
                    return document;
                }).subscribe(document -> {

                }, error -> {
                    // Only the first failure arrives here, because an error ends the stream; only
                    // its message is logged.
                    Log.i("TAG", "ciliCao: " + error.getMessage());
                }));
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing core; it pairs
     * the two arguments captured from one link.
     */
    class CiLiCaoModel {
        private String hash;
        private String type;

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getHash() {
            return hash;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
