// Stands in for the app's server functions behind the Cloud Functions client (not served here): the report file.
package com.google.firebase.functions;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A report: a title, "label: value" header lines, then a table. Table cells are Strings or Numbers; a BigDecimal keeps
 * its scale (as shown digits in the PDF, as the number format in the XLSX).
 */
final class ReportFile {
    private final String title;
    private final List<String[]> header;
    private final String[] columns;
    private final List<Object[]> rows;

    ReportFile(String title, List<String[]> header, String[] columns, List<Object[]> rows) {
        this.title = title;
        this.header = header;
        this.columns = columns;
        this.rows = rows;
    }

    byte[] pdf() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4.rotate());
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph(title, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
        for (String[] line : header) {
            document.add(new Paragraph(line[0] + ": " + line[1], FontFactory.getFont(FontFactory.HELVETICA, 11)));
        }
        document.add(new Paragraph(" "));
        PdfPTable table = new PdfPTable(columns.length);
        table.setWidthPercentage(100);
        table.setHeaderRows(rows.isEmpty() ? 0 : 1);
        Font bold = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10);
        Font plain = FontFactory.getFont(FontFactory.HELVETICA, 10);
        for (String column : columns) {
            table.addCell(new Phrase(column, bold));
        }
        for (Object[] row : rows) {
            for (Object cell : row) {
                table.addCell(new Phrase(cell instanceof BigDecimal ? ((BigDecimal) cell).toPlainString() : String.valueOf(cell), plain));
            }
        }
        document.add(table);
        document.close();
        return out.toByteArray();
    }

    byte[] xlsx() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Workbook workbook = new Workbook(out, "LoftManager", "1.0");
        Worksheet sheet = workbook.newWorksheet("Report");
        sheet.value(0, 0, title);
        sheet.style(0, 0).bold().set();
        int r = 1;
        for (String[] line : header) {
            sheet.value(r, 0, line[0]);
            sheet.value(r++, 1, line[1]);
        }
        r++;
        for (int c = 0; c < columns.length; c++) {
            sheet.value(r, c, columns[c]);
            sheet.style(r, c).bold().set();
        }
        for (Object[] row : rows) {
            r++;
            for (int c = 0; c < row.length; c++) {
                if (row[c] instanceof Number) {
                    sheet.value(r, c, (Number) row[c]);
                    if (row[c] instanceof BigDecimal && ((BigDecimal) row[c]).scale() > 0) {
                        sheet.style(r, c).format("0." + String.join("", Collections.nCopies(((BigDecimal) row[c]).scale(), "0"))).set();
                    }
                } else {
                    sheet.value(r, c, String.valueOf(row[c]));
                }
            }
        }
        workbook.finish();
        return out.toByteArray();
    }
}
