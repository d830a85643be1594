package com.ralrobex.scanlibrary.bean;

import java.util.List;

/* The words-recognition (OCR) answer: one item per recognised line. */
public class WordInfoBean {
    /**
     * Null when the answer has no words_result. The items keep the order the service gives.
     */
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
